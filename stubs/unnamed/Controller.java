package unnamed;

/** Stand-in for Compose animation's Transition, which drives a transition's animations. */
public final class Controller {
}
