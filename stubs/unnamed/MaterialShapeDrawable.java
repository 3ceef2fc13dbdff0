// Stands in for Material Components' MaterialShapeDrawable: the inset of its stroke (half the stroke width).
package unnamed;

public class MaterialShapeDrawable {
    public float strokeWidth;

    public float getStrokeInset() {
        return strokeWidth / 2f;
    }
}
