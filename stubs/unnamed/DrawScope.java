// Stands in for Compose UI's DrawScope: draws on the android canvas of its draw params.
package unnamed;

public class DrawScope extends DrawingScope {
    /** drawPath(path, brush) with the default alpha, style, color filter and blend mode. */
    public static void drawPath(DrawScope scope, AndroidPath path, Brush brush, float alpha, DrawOptions style, int mask) {
        if (scope.drawParams.canvas instanceof CanvasWrapper) {
            ((CanvasWrapper) scope.drawParams.canvas).nativeCanvas.drawPath(path.path, paintFor(brush, style));
        }
    }
}
