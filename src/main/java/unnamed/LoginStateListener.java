package unnamed;

/**
 * Told the nickname of the user who has just logged in.
 */
public interface LoginStateListener {
    void onSuccess(String nickName);
}
