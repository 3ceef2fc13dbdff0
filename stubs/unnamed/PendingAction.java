package unnamed;

// Stand-in for Compose runtime's pending invalidation callback.
public interface PendingAction {
    void run();

    default void perform() {
        run();
    }
}
