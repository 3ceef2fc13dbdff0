/*
 * Description of a vector-drawing group: a name, rotation and pivot, scale, translation, clip path
 * data and child nodes. equals compares every field, and hashCode folds the same fields in the
 * same order. iterator() returns a VectorGroupIterator over this group.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class VectorGroup extends VectorNode implements java.lang.Iterable, KMappedMarker {
    public final java.util.List children;
    public final java.util.List clipPathData;
    public final java.lang.String name;
    public final float pivotX;
    public final float pivotY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;

    /**
     * The arguments come in the order name, rotation, pivotX, pivotY, scaleX, scaleY, translateX,
     * translateY, clip path data, children.
     */
    public VectorGroup(java.lang.String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, java.util.List list, java.util.ArrayList arrayList) {
        this.name = str;
        this.rotation = f;
        this.pivotX = f2;
        this.pivotY = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.translateX = f6;
        this.translateY = f7;
        this.clipPathData = list;
        this.children = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof VectorGroup)) {
            VectorGroup vectorGroup = (VectorGroup) obj;
            if (StringUtils2.areEqual(this.name, vectorGroup.name)) {
                // Floats are compared with ==, so a NaN field makes two separate groups unequal
                // even when all their fields match. 0.0 and -0.0 compare equal. The identity check
                // above still makes a group equal to itself.
                if (this.rotation == vectorGroup.rotation && this.pivotX == vectorGroup.pivotX) {
                    if (!(this.pivotY == vectorGroup.pivotY)) {
                        return false;
                    }
                    if (!(this.scaleX == vectorGroup.scaleX)) {
                        return false;
                    }
                    if (!(this.scaleY == vectorGroup.scaleY)) {
                        return false;
                    }
                    if (!(this.translateX == vectorGroup.translateX)) {
                        return false;
                    }
                    if (!(this.translateY == vectorGroup.translateY)) {
                        return false;
                    }
                    // Clip data and children are compared last, through areEqual.
                    return StringUtils2.areEqual(this.clipPathData, vectorGroup.clipPathData) && StringUtils2.areEqual(this.children, vectorGroup.children);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 is folded through hashFloat with each float in turn (rotation,
        // pivots, scales, translations). The clip data hash is added, the sum multiplied by 31,
        // and the children's hash added. name, clipPathData and children must be non-null here.
        return this.children.hashCode() + ((this.clipPathData.hashCode() + StringBuilderHelper.hashFloat(this.translateY, StringBuilderHelper.hashFloat(this.translateX, StringBuilderHelper.hashFloat(this.scaleY, StringBuilderHelper.hashFloat(this.scaleX, StringBuilderHelper.hashFloat(this.pivotY, StringBuilderHelper.hashFloat(this.pivotX, StringBuilderHelper.hashFloat(this.rotation, this.name.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final java.util.Iterator iterator() {
        return new VectorGroupIterator(this);
    }
}
