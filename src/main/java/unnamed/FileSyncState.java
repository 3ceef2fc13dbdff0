package unnamed;

/**
 * The state of file synchronisation shown on the home screen.
 */
public class FileSyncState {
}
