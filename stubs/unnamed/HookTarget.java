package unnamed;

// Stand-in for the target a global hook is installed for.
public final class HookTarget {
}
