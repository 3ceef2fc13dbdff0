/*
 * Thin wrappers over two platform setters; the scroll velocity call swallows LinkageError, so
 * where the method is absent at runtime it does nothing.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputViewHelper {
    public static void setContentVelocity(NestedScrollView view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
            // the method may be missing at runtime
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo info, boolean enable) {
        info.setStylusHandwritingEnabled(enable);
    }
}
