package unnamed;

// Stand-in for a callback registered from a DisposableEffect: how to remove it.
public final class CallbackBinding {
    public final Runnable unbind;

    public CallbackBinding(Runnable unbind) {
        this.unbind = unbind;
    }
}
