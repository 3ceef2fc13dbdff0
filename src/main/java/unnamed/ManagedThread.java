package unnamed;

/**
 * The remote config's message-manager worker (MsgManagerThreadFactory kind 0).
 */
public final class ManagedThread extends Thread {
    public ManagedThread(Runnable runnable) {
        super(runnable);
    }
}
