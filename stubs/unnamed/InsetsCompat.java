package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat, over the framework's WindowInsets.
 */
public final class InsetsCompat {
    public final Impl windowInsets;

    private InsetsCompat(WindowInsets insets) {
        this.windowInsets = new Impl(insets);
    }

    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(insets);
    }

    public WindowInsets toInsets() {
        return windowInsets.insets;
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the given types (WindowInsetsCompat.Type bits, which match the framework's). */
        public InsetsRect getInsets(int typeMask) {
            android.graphics.Insets i = insets.getInsets(typeMask);
            return new InsetsRect(i.left, i.top, i.right, i.bottom);
        }
    }
}
