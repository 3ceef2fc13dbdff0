package unnamed;

import java.io.File;

/** A directory given after its entries. An unreadable directory gives only itself. */
public final class PostOrderFrame extends DirectoryFrame {
    public PostOrderFrame(File root) {
        super(root);
    }

    @Override
    public File step() {
        if (entries == null) {
            entries = root.listFiles();
            if (entries == null) {
                entries = new File[0];
            }
        }
        if (index < entries.length) {
            return entries[index++];
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
