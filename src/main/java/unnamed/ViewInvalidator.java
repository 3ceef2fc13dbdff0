/*
 * Singleton whose refreshView only passes the view to ViewUtils.refresh.
 */
package unnamed;

import android.view.View;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    public final void refreshView(View view) {
        ViewUtils.refresh(view);
    }
}
