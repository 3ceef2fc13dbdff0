// Stands in for Compose foundation's LazyLayoutItemProvider: draws the item at an index.
package unnamed;

import androidx.compose.runtime.Composer;

public interface ItemProvider {
    void itemContent(int index, Object key, Composer composer, int changed);
}
