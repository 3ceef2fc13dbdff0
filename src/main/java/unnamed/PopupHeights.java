/*
 * Static helper that passes all arguments straight to PopupWindow.getMaxAvailableHeight and
 * returns its result unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeights {
    /**
     * 返回弹出窗口锚定在指定视图上时可用的最大高度。
     */
    public static int maxAvailableHeight(PopupWindow popupWindow, View anchor, int bottomGap, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, bottomGap, ignoreBottomDecorations);
    }
}
