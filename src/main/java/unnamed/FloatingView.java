package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import kotlin.Pair;

/**
 * The view of the recording feature's floating window.
 */
public class FloatingView extends FrameLayout {
    public final Metrics metrics;
    public final OffsetController offsetController = new OffsetController(this);

    public FloatingView(Context context) {
        super(context);
        this.metrics = new Metrics(context);
    }

    /** Left and right system-bar and cutout insets, 0 when not attached. */
    public Pair getSafeInsets() {
        WindowInsets insets = getRootWindowInsets();
        if (insets == null) {
            return new Pair(0, 0);
        }
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        return new Pair(bars.left, bars.right);
    }

    /** Screen sizes for placing the window. */
    public static final class Metrics {
        private final Context context;

        public Metrics(Context context) {
            this.context = context;
        }

        /** The highest y for a window that keeps reserved pixels of the screen height below it. */
        public int convert(int reserved) {
            return Math.max(0, context.getResources().getDisplayMetrics().heightPixels - reserved);
        }
    }
}
