package unnamed;

import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's WindowInsetsCompat, over the framework's WindowInsets.
 */
public final class InsetsSnapshot {
    public final Impl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** Whether the insets of the given types (WindowInsetsCompat.Type bits) are visible. */
        public boolean isVisible(int typeMask) {
            return insets.isVisible(typeMask);
        }
    }
}
