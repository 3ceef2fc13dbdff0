/*
 * ShapeSource that exposes its outline as an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends ShapeSource {
    Path getPath();
}
