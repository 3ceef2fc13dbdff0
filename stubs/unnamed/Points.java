// Stands in for Compose UI's PointMode as a canvas's drawPoints takes it.
package unnamed;

public final class Points {
}
