package unnamed;

import java.io.File;

/** A walk that starts at a plain file: it gives that file once. */
public final class FileFrame extends WalkFrame {
    public boolean visited;

    public FileFrame(File root) {
        super(root);
    }

    @Override
    public File step() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
