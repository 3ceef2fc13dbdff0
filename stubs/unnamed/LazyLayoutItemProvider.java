// Stands in for Compose foundation's LazyLayoutItemProvider: item keys in order, and the value at each.
package unnamed;

import java.util.List;

public class LazyLayoutItemProvider {
    public final List index;
    public final List values;

    public LazyLayoutItemProvider(List index, List values) {
        this.index = index;
        this.values = values;
    }

    public Object valueAt(int i) {
        return values.get(i);
    }
}
