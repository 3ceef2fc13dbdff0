// Stands in for appcompat's MenuBuilder.Callback and MenuPresenter.Callback: item selection,
// preparing a menu, and closing its panel. Each has a plain default.
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onPrepareMenu(MenuBuilder menu) {
    }

    default boolean onMenuItemClick(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void closePanel(MenuBuilder menu) {
    }
}
