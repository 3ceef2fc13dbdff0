package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the temp files the file chooser leaves in the cache dir: camera shots (PHOTO_*.jpg) and
 * converted HEIC images (HEIC_*).
 */
public final class TempFileFilter implements FileFilter {
    public final int kind;

    public TempFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        return file.isFile() && ((name.startsWith("PHOTO_") && name.endsWith(".jpg")) || name.startsWith("HEIC_"));
    }
}
