package unnamed;

import java.io.File;

/** A directory given before its entries. An unreadable directory gives only itself. */
public final class PreOrderFrame extends DirectoryFrame {
    public PreOrderFrame(File root) {
        super(root);
    }

    @Override
    public File step() {
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        File[] listed = entries();
        return index < listed.length ? listed[index++] : null;
    }
}
