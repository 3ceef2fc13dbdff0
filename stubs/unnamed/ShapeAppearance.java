// Stands in for Material Components' ShapeAppearanceModel.
package unnamed;

public final class ShapeAppearance {
}
