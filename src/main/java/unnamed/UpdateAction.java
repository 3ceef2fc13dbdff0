package unnamed;

/** What a user-started update check found (UpdateCheckCoroutine): an update to show, none, or a failure. */
public interface UpdateAction {
}
