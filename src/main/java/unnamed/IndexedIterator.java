/*
 * One iterator class serves three views of a BuilderMap, chosen by kind: 0 yields entry objects, 1
 * yields keys, and any other value yields values. The constructor captures the map's modCount and
 * calls initNext before the first next(). Each next() checks for modification, returns the slot at
 * index, records that slot in lastIndex, moves index one past it and calls initNext again.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterator extends MapIteratorBase implements Iterator, KMappedMarker {
    public final int kind;

    public IndexedIterator(BuilderMap builderMap, int i) {
        super(0);
        this.kind = i;
        builderMap.getClass();
        this.map = builderMap;
        // lastIndex starts at -1 because no slot has been returned yet.
        this.lastIndex = -1;
        // The snapshot lets checkForComodification detect changes made to the map outside this
        // iterator.
        this.expectedModCount = builderMap.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Object obj = null;
        switch (i) {
            case 0: {
                checkForComodification();
                int i2 = this.index;
                BuilderMap builderMap = (BuilderMap) this.map;
                // index at or beyond the map's length means the walk is exhausted and
                // throwNoSuchElement is called.
                if (i2 < builderMap.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    // The entry is bound to the map and slot i2 rather than holding copied key and
                    // value.
                    obj = new BuilderMapEntry(builderMap, i2);
                    initNext();
                } else {
                    Preconditions.throwNoSuchElement();
                }
                return obj;
            }
            case 1: {
                checkForComodification();
                int i2 = this.index;
                BuilderMap builderMap = (BuilderMap) this.map;
                if (i2 < builderMap.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    obj = builderMap.keys[i2];
                    initNext();
                } else {
                    Preconditions.throwNoSuchElement();
                }
                return obj;
            }
            default: {
                checkForComodification();
                int i2 = this.index;
                BuilderMap builderMap = (BuilderMap) this.map;
                if (i2 < builderMap.length) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    Object[] objArr = builderMap.values;
                    // getClass() fails with a NullPointerException if the map holds no values
                    // array.
                    objArr.getClass();
                    obj = objArr[this.lastIndex];
                    initNext();
                } else {
                    Preconditions.throwNoSuchElement();
                }
                return obj;
            }
        }
    }
}
