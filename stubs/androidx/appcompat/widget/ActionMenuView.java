// Stands in for appcompat's ActionMenuView: its item click listener, menu builder callback and overflow presenter.
package androidx.appcompat.widget;

import unnamed.ActionMenuItemClickListener;
import unnamed.MenuCallback;
import unnamed.OverflowPresenter;

public class ActionMenuView {
    public ActionMenuItemClickListener onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;
    public OverflowPresenter presenter;

    public boolean isOverflowMenuShowing() {
        return presenter != null && presenter.isOverflowShowing();
    }
}
