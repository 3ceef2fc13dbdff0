package unnamed;

/**
 * Stand-in for the image loader's file system handle.
 */
public final class FileStore {
}
