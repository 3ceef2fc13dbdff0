// Stands in for androidx.collection's MutableSetWrapper iterator: the set's elements, removable.
package unnamed;

import java.util.Iterator;

public final class SetIterator implements Iterator {
    public final Iterator elements;

    public SetIterator(ScatterSetView view) {
        this.elements = view.mutableDelegate.asMutableSet().iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }

    @Override
    public void remove() {
        elements.remove();
    }
}
