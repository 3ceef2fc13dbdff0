// Stands in for appcompat's Toolbar as its menu code reads it: the menu view, the menu host helper,
// the item click listener and the menu builder callback.
package androidx.appcompat.widget;

import unnamed.DispatchWrapper;
import unnamed.ToolbarItemClickListener;

public class Toolbar {
    public ActionMenuView menuView;
    public final MenuHost menuHostHelper = new MenuHost();
    public ToolbarItemClickListener onMenuItemClickListener;
    public DispatchWrapper menuBuilderCallback;

    public boolean showOverflowMenu() {
        if (menuView == null || menuView.presenter == null) {
            return false;
        }
        menuView.presenter.overflowShowing = true;
        return true;
    }

    // Stands in for androidx.core's MenuHostHelper, told when a menu item is selected or the menu is prepared;
    // no menu providers are registered here, so both do nothing.
    public static class MenuHost {
        public void onMenuItemSelected() {
        }

        public void onPrepareMenu() {
        }
    }
}
