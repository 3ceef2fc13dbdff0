/*
 * ShapeFactory for two shape kinds, chosen by the constructor. The first constructor sets kind 0
 * and builds a RectangleOutline, and the second sets kind 1 and builds a RoundedRectOutline. The
 * fields hold the animated values the outline is built from, and neither constructor stores its
 * string argument.
 */
package unnamed;

public final class RectangleShape implements ShapeFactory {
    /**
     * Fixed at construction; it selects both the outline type and the toString form.
     */
    public final int kind;
    public final boolean enabled;
    public final AnimatedValue position;
    /**
     * Holds an AnimatedSize for kind 0 and an AnimatedShape for kind 1, which is why its type is
     * Object.
     */
    public final Object size;
    public final AnimatedFloat brush;

    public RectangleShape(String str, AnimatedValue position, AnimatedSize size, AnimatedFloat brush, boolean enabled) {
        this.kind = 0;
        this.position = position;
        this.size = size;
        this.brush = brush;
        this.enabled = enabled;
    }

    @Override
    public final Outline createOutline(RenderHost renderHost, Composition composition, Layer layer) {
        switch (this.kind) {
            case 0:
                return new RectangleOutline(renderHost, layer, this);
            default:
                return new RoundedRectOutline(renderHost, layer, this);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 has a custom description; kind 1 uses Object's default toString.
                return "RectangleShape{position=" + this.position + ", size=" + ((AnimatedValue) this.size) + "}";
            default:
                return super.toString();
        }
    }

    public RectangleShape(String simpleName, AnimatedFloat brush, AnimatedFloat position, AnimatedShape size, boolean enabled) {
        this.kind = 1;
        this.brush = brush;
        this.position = position;
        this.size = size;
        this.enabled = enabled;
    }
}
