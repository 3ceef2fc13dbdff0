// Stand-in for Compose animation's ExitTransition.None.
package unnamed;

public final class ExitTransitionDefaults {
    public static final Transitions.Transition NONE = new Transitions.Transition("ExitTransition.None");
}
