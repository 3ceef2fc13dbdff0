package unnamed;

import java.io.IOException;

import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;

/**
 * File metadata through Okio's file system.
 */
public class FileSystemAccess {
    public final FileSystem fileSystem;

    public FileSystemAccess(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** Read failures (IOException) pass through undeclared, as in Kotlin callers. */
    public Metadata metadata(Path path) {
        try {
            FileMetadata metadata = fileSystem.metadata(path);
            return new Metadata(metadata.getLastModifiedAtMillis());
        } catch (IOException e) {
            throw ApiErrors.<RuntimeException>rethrow(e);
        }
    }

    public static final class Metadata {
        public final Long lastModifiedMillis;

        public Metadata(Long lastModifiedMillis) {
            this.lastModifiedMillis = lastModifiedMillis;
        }
    }
}
