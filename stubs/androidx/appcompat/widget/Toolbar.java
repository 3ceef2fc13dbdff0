// Stands in for appcompat's Toolbar as its menu code reads it: the menu view (a), the menu host (K),
// the item click listener (M) and the menu presenter callback (S).
package androidx.appcompat.widget;

import unnamed.DispatchWrapper;
import unnamed.ToolbarItemClickListener;

public class Toolbar {
    public ActionMenuView a;
    public final MenuHost K = new MenuHost();
    public ToolbarItemClickListener M;
    public DispatchWrapper S;

    // showOverflowMenu
    public boolean u() {
        if (a == null || a.x == null) {
            return false;
        }
        a.x.overflowShowing = true;
        return true;
    }

    // Stands in for androidx.core's MenuHostHelper, told when the menu is prepared (b) or closed (c); no menu
    // providers are registered here, so both do nothing.
    public static class MenuHost {
        public void b() {
        }

        public void c() {
        }
    }
}
