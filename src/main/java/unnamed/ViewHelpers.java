package unnamed;

import android.view.View;

public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Attaches the listener to the view in place of the one attached before, so they don't pile up. */
    public static void attachListener(View view, View.OnAttachStateChangeListener listener) {
        Object previous = ViewRegistry.entries.put(view, listener);
        if (previous != null) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        view.addOnAttachStateChangeListener(listener);
    }
}
