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
}
