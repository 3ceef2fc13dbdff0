// Stands in for savedstate's SavedStateRegistryImpl of a back stack entry: attached once, it then runs its callback.
package unnamed;

public final class StateRegistryImpl {
    public final BackStackEntry owner;
    public final EntryCallback onAttach;
    public boolean attached;

    public StateRegistryImpl(BackStackEntry owner, EntryCallback onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    public void attach() {
        attached = true;
        onAttach.invoke();
    }
}
