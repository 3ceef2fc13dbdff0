// Stand-in for Compose UI's CanvasDrawScope: its draw parameters (canvas, density, direction, size).
package unnamed;

public final class OptionsHolder {
    public final Params options = new Params();

    public static final class Params {
        public Canvas canvas;
        public Constraints density;
        public HorizontalLayoutDirection layoutDirection = HorizontalLayoutDirection.Ltr;
        /** The size, two floats packed in a long. */
        public long size;
    }
}
