/*
 * When the popup is dismissed, removes the given global-layout listener from the popup's anchor
 * view, so the listener gets no more layout callbacks once the popup has closed.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	public final AnchorLayoutListener layoutListener;
	public final MenuPopup popup;

	public PopupDismissListener(MenuPopup popup, AnchorLayoutListener layoutListener) {
		this.popup = popup;
		this.layoutListener = layoutListener;
	}

	@Override  // android.widget.PopupWindow$OnDismissListener
	public final void onDismiss() {
		MenuPopup popup = this.popup;
		ViewTreeObserver viewTreeObserver = popup.anchorView.getViewTreeObserver();
		if (viewTreeObserver != null) {
			// Removal only takes effect if layoutListener is the same instance that was added to
			// this observer.
			viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
		}
	}
}
