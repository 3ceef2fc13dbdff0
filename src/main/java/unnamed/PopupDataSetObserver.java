/*
 * Keeps a dropdown popup in step with its adapter: it re-shows the popup on data changes only
 * while visible and dismisses it on invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final DropdownPopup popup;

    public PopupDataSetObserver(DropdownPopup dropdownPopup) {
        this.popup = dropdownPopup;
    }

    @Override
    public final void onChanged() {
        if (this.popup.popupWindow.isShowing()) {
            this.popup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
