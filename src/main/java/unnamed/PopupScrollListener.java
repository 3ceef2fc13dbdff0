/*
 * When its list starts touch scrolling, cancels the popup's pending runnable and runs it at once
 * instead of waiting for the handler.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropdownPopup popup;

    public PopupScrollListener(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        PopupWindow popupWindow;
        DropdownRunnable dropdownRunnable = this.popup.runnable;
        popupWindow = this.popup.popupWindow;
        // 1 is SCROLL_STATE_TOUCH_SCROLL and 2 is INPUT_METHOD_NOT_NEEDED. Nothing runs for other
        // scroll states, for a popup not needing the input method, or for one without content.
        if (scrollState != 1 || popupWindow.getInputMethodMode() == 2 || popupWindow.getContentView() == null) {
            return;
        }
        // Removed first so the handler does not run it a second time.
        this.popup.handler.removeCallbacks(dropdownRunnable);
        dropdownRunnable.run();
    }
}
