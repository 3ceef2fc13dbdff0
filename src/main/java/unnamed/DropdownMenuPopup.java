/*
 * Popup helper with two roles chosen by constructor: an overflow menu popup (kind 1) and a submenu
 * popup (kind 0). Both store the presenter's popup callback and set it on the underlying window.
 * onDismiss clears the presenter's reference for the matching role, and the overflow role also
 * closes the whole menu first.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class DropdownMenuPopup extends PopupMenuHelper {
    public final int kind;
    public final OverflowPresenter presenter;

    public DropdownMenuPopup(OverflowPresenter presenter, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, 2130903076, 0);
        this.kind = 1;
        this.presenter = presenter;
        dropDownGravity = 8388613;
        // The callback goes into presenterCallback and is also set on the popup window, but only
        // when a window already exists.
        ListWrapper callback = (ListWrapper) (presenterCallback = presenter.popupCallback);
        PopupWindowHandle popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        int kind = this.kind;
        OverflowPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.subMenuPopup = null;
                super.onDismiss();
                return;
            default:
                MenuModel menu = presenter.menu;
                // The menu may be null, and closing it happens before the presenter's overflow
                // reference is cleared.
                if (menu != null) {
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    public DropdownMenuPopup(OverflowPresenter presenter, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, 2130903076, 0);
        this.kind = 0;
        this.presenter = presenter;
        // When bit 32 of the submenu item's flags is clear, the popup anchors to the presenter's
        // overflow button, or to its menu view if there is no button. Otherwise it keeps the view
        // it was given.
        if ((subMenu.item.flags & 32) != 32) {
            View view2 = presenter.overflowButton;
            if (view2 == null) {
                view2 = (View) presenter.menuView;
            }
            anchorView = view2;
        }
        ListWrapper callback = (ListWrapper) (presenterCallback = presenter.popupCallback);
        PopupWindowHandle popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
