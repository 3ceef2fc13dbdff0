package unnamed;

import java.io.File;

/** A directory given after its entries. An unreadable directory gives only itself. */
public final class PostOrderFrame extends DirectoryFrame {
    public PostOrderFrame(File root) {
        super(root);
    }

    @Override
    public File step() {
        File[] listed = entries();
        if (index < listed.length) {
            return listed[index++];
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
