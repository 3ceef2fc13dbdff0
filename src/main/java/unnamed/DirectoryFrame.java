package unnamed;

import java.io.File;

/** The walk level of one directory: the directory itself and its entries. */
public abstract class DirectoryFrame extends WalkFrame {
    public File[] entries;
    public int index;
    public boolean rootVisited;

    public DirectoryFrame(File root) {
        super(root);
    }

    /** The directory's entries, listed on first use; none if it cannot be read. */
    protected File[] entries() {
        if (entries == null) {
            entries = root.listFiles();
            if (entries == null) {
                entries = new File[0];
            }
        }
        return entries;
    }
}
