package unnamed;

import android.graphics.Path;

// Stand-in for Compose UI's Path() factory and its argument errors.
public final class PathFactory {
    private PathFactory() {
    }

    public static PathWrapper create() {
        return new PathWrapper(new Path());
    }

    public static void reportError(String message) {
        android.util.Log.w("PathFactory", message);
    }

    public static okio.Path toPath(String path) {
        return okio.Path.Companion.get(path);
    }
}
