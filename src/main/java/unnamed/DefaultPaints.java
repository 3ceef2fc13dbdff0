/*
 * Shared Paint created with antialias and bitmap-filter flags (1 | 2).
 */
package unnamed;

import android.graphics.Paint;

public abstract class DefaultPaints {
    public static final Paint paint = new Paint(3);
}
