package unnamed;

import java.io.File;
import java.io.FileFilter;

/** File filters of the share store, chosen by variant. 2: request files. 3: payload directories. */
public final class FileNameFilter implements FileFilter {
    public final int variant;

    public FileNameFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.variant) {
            case 2:
                // Hidden names are the store's half-written temp files.
                return file.isFile() && !file.getName().startsWith(".") && file.getName().endsWith(".json");
            default:
                return file.isDirectory();
        }
    }
}
