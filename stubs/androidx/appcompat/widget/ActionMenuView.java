// Stands in for appcompat's ActionMenuView: its item click listener (E), menu callback (z) and overflow presenter (x).
package androidx.appcompat.widget;

import unnamed.ActionMenuItemClickListener;
import unnamed.MenuCallback;
import unnamed.OverflowPresenter;

public class ActionMenuView {
    public ActionMenuItemClickListener E;
    public MenuCallback z;
    public OverflowPresenter x;

    // isOverflowMenuShowing
    public boolean o() {
        return x != null && x.isOverflowShowing();
    }
}
