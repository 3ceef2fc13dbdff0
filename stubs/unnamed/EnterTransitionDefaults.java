// Stand-in for Compose animation's EnterTransition.None.
package unnamed;

public final class EnterTransitionDefaults {
    public static final Transitions.Transition NONE = new Transitions.Transition("EnterTransition.None");
}
