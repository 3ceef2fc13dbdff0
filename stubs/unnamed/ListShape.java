// Stands in for the library's list-backed shape base class: its elements.
package unnamed;

import java.util.List;

public abstract class ListShape {
    public final List list;

    public ListShape(List list) {
        this.list = list;
    }
}
