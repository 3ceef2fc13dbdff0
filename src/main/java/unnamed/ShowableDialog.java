package unnamed;

/** A dialog that a coroutine shows on the main thread. */
public interface ShowableDialog {
    void show();
}
