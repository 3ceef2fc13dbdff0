package unnamed;

import java.io.File;

public final class FileNames {
    private FileNames() {
    }

    /** The file's extension without the dot, "" when it has none. */
    public static String extension(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }
}
