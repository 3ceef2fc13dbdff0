package unnamed;

import android.graphics.Canvas;

/**
 * A drawable item with a size, a duration and a visibility flag.
 */
public interface Renderable {
    void draw(Canvas canvas);

    int getHeight();

    long getDuration();

    int getWidth();

    boolean isVisible();

    /** Whether the image may be shared between requests; true unless an image says otherwise. */
    default boolean isShareable() {
        return true;
    }
}
