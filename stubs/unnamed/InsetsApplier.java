package unnamed;

import android.view.View;

/**
 * Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener.
 */
public final class InsetsApplier {
    public interface Listener {
        InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
    }

    /** A null listener removes the one set before. */
    public static void setInsetsListener(View view, Listener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, InsetsCompat.wrap(insets, v)).toInsets());
    }
}
