/*
 * Value type pairing an int with an animated flag, with two shared constants STATIC (2, false) and
 * ANIMATED (1, true).
 */
package unnamed;

public final class TextMotion {

    public final int linearity;
    public final boolean isAnimated;

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public TextMotion(int i, boolean z) {
        this.linearity = i;
        this.isAnimated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this != obj) {
            if (obj instanceof TextMotion) {
                TextMotion textMotion = (TextMotion) obj;
                if (this.linearity == textMotion.linearity && this.isAnimated == textMotion.isAnimated) {
                    result = true;
                }
            }
            return result;
        } else {
            result = true;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times linearity plus the boolean hash, matching equals, which compares
        // both fields.
        return Boolean.hashCode(this.isAnimated) + Integer.hashCode(this.linearity) * 31;
    }

    @Override
    public final String toString() {
        // Only values equal to one of the constants get a name; for example new TextMotion(1,
        // false) prints "Invalid".
        return equals(STATIC) ? "TextMotion.Static" : equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
