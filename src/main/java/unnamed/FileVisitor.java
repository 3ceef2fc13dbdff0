package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileVisitor {
    /** Deletes file and, for a directory, all it holds; true when everything went. */
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
