/*
 * Shared empty IndexedSource: iteration yields nothing, and leadingFor and trailingFor return the
 * same INSTANCE for any n, including negatives.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements IndexedSource, IndexedTypeFactory {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override 
    public final Iterator iterator() {  return EmptyIterator.INSTANCE; }

    @Override 
    public final IndexedSource leadingFor(int n) { return INSTANCE; }

    @Override 
    public final IndexedSource trailingFor(int n) { return INSTANCE;}
}
