/*
 * Forwards a pointer-capture change to the given window callback.
 */
package unnamed;

import android.view.Window;

public abstract class PointerCaptureCompat {
    public static void dispatchPointerCapture(Window.Callback windowCallback, boolean z) {
        windowCallback.onPointerCaptureChanged(z);
    }
}
