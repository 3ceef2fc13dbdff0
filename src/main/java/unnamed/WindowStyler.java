/*
 * Rejects a null window through getClass, then passes the window's current attributes to
 * LayoutStyler.applyLayoutParams.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class WindowStyler extends EdgeToEdgeStyler {
    @Override
    public void applyTo(Window context) {
        context.getClass();
        WindowManager.LayoutParams params = context.getAttributes();
        LayoutStyler.applyLayoutParams(params);
    }
}
