/*
 * Read-only random-access list over a ByteString array. get and size come straight from items.
 * contains, indexOf and lastIndexOf reject any argument that is not a ByteString before handing it
 * to the superclass search.
 */
package unnamed;

import java.util.RandomAccess;
import okio.ByteString;

public final class ArrayBackedList extends AbstractListBase implements RandomAccess {
    public final ByteString[] items;
    public final int[] indices;

    @Override
    public final boolean contains(Object obj) {
        // A non-ByteString can never match an element, so it returns false without calling the
        // superclass.
        if (!(obj instanceof ByteString))
            return false;
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString))
            return -1;
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString))
            return -1;
        return super.lastIndexOf((ByteString) obj);
    }

    public ArrayBackedList(ByteString[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }
}
