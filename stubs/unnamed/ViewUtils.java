// Stands in for the library's view helper that refreshes a view: it redraws it.
package unnamed;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void refresh(View view) {
        view.invalidate();
    }
}
