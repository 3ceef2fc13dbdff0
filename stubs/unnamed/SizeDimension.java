// Stands in for the image loader's Dimension: a pixel count, or undefined.
package unnamed;

public abstract class SizeDimension {
    public static final SizeDimension UNDEFINED = new SizeDimension() {
        @Override
        public String toString() {
            return "Dimension.Undefined";
        }
    };
}
