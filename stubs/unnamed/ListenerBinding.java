package unnamed;

// Stand-in for a listener registered from a DisposableEffect: how to remove it.
public final class ListenerBinding {
    public final Runnable unbind;

    public ListenerBinding(Runnable unbind) {
        this.unbind = unbind;
    }
}
