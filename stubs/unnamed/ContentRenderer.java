// Stands in for a Compose slot that draws the given content.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public interface ContentRenderer {
    void render(Function0 content, Composer composer, int changed);
}
