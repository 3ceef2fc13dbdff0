// Stands in for Compose UI's VectorGroup iterator: its children in order.
package unnamed;

import java.util.Iterator;

public final class VectorGroupIterator implements Iterator {
    public final Iterator children;

    public VectorGroupIterator(VectorGroup group) {
        this.children = group.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public Object next() {
        return children.next();
    }
}
