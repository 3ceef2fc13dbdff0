package unnamed;

/**
 * Holds a callback that must be released when its owner leaves.
 */
public final class CallbackHolder {
    public interface Callback {
        void release();
    }

    public Callback callback;
}
