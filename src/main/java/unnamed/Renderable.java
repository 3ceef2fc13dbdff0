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
}
