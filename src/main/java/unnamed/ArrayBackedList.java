package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractListBase implements RandomAccess {
    public final Payload[] items;
    public final int[] indices;

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not a Payload, null included, return false early, so the cast below
        // cannot fail.
        if (!(obj instanceof Payload))
            return false;
        return super.contains((Payload) obj);
    }

    @Override
    public final Object get(int index) {
        // An index outside items throws ArrayIndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        // As in contains, anything that is not a Payload gives -1.
        if (!(obj instanceof Payload))
            return -1;
        return super.indexOf((Payload) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Payload))
            return -1;
        return super.lastIndexOf((Payload) obj);
    }

    public ArrayBackedList(Payload[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }
}
