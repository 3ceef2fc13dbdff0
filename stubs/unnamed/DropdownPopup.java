// Stands in for appcompat's ListPopupWindow: its PopupWindow, handler and resize runnable; nothing here anchors one, so show does nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class DropdownPopup {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DropdownRunnable runnable = new DropdownRunnable(this);

    public DropdownPopup(Context context) {
        this.popupWindow = new PopupWindow(context);
    }

    public void show() {
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
