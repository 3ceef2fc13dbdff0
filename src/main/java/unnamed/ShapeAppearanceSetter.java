/*
 * Single-method contract for objects that accept a new ShapeAppearance.
 */
package unnamed;

public interface ShapeAppearanceSetter {


    public abstract void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
