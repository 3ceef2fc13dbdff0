// Stands in for Compose UI's text input service: the queued show/hide and start/stop commands for a view.
package unnamed;

import android.view.View;

import androidx.compose.runtime.collection.MutableVector;

public class FocusInputTask {
    /** primary: the view, secondary: Lazy of its InputMethodManager, tertiary: ValueRef of the input controller. */
    public final DispatchHolder holder;
    public final View view;
    public final MutableVector queue = new MutableVector(new Object[16], 0);
    public Object pending;

    public FocusInputTask(DispatchHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }
}
