/*
 * Pairs an image with a map of extras and compares and hashes both together, so two values are
 * equal when both the image and the extras match.
 */
package unnamed;

import java.util.Map;

public final class ImageValue {
    public final Renderable image;
    public final Map extras;

    public ImageValue(Renderable renderable, Map map) {
        this.image = renderable;
        // Kotlin's toMap builds a separate read-only map, so later changes to the caller's map do
        // not show up here.
        this.extras = kotlin.collections.MapsKt.toMap(map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageValue) {
            ImageValue imageValue = (ImageValue) obj;
            return StringUtils2.areEqual(this.image, imageValue.image) && StringUtils2.areEqual(this.extras, imageValue.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as image * 31 + extras, matching the fields compared in equals.
        // A null image makes this throw.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
