package unnamed;

/**
 * Told the nickname of the user who has just logged in.
 */
public interface LoginStateListener {
    void onSuccess(String nickName);

    /** Told each step of the start that the user waits on; ignored unless a listener shows it. */
    default void onStateChanged(LoginStep step) {
    }
}
