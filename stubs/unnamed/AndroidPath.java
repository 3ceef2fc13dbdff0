// Stands in for Compose UI's Path: an android Path.
package unnamed;

import android.graphics.Path;

public class AndroidPath {
    public final Path path = new Path();
}
