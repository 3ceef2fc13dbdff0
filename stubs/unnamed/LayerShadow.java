// Stands in for Lottie's DropShadow as a drawing content receives it.
package unnamed;

public final class LayerShadow {
}
