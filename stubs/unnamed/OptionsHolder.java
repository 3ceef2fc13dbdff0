// Stand-in for Compose UI's CanvasDrawScope: its draw parameters (canvas, density, direction, size).
package unnamed;

public final class OptionsHolder {
    public final Params options = new Params();

    public static final class Params {
        public CallOptions callOptions;
        public Constraints constraints;
        public HorizontalLayoutDirection animationScope = HorizontalLayoutDirection.Ltr;
        /** The size, two floats packed in a long. */
        public long timeout;
    }
}
