// Stands in for a library's list built from an array of values.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ObjectArrayList extends ArrayList<Object> {
    public ObjectArrayList(Object[] values) {
        super(Arrays.asList(values));
    }
}
