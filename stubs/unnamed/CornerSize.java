// Stand-in for Material Components' CornerSize: a corner radius computed from the shape bounds.
package unnamed;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
