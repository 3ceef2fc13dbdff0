package unnamed;

import java.io.File;
import java.util.List;

/**
 * Deletes temporary report files.
 */
public final class FileCleaner {
    private FileCleaner() {
    }

    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (path != null) {
                new File(path).delete();
            }
        }
    }
}
