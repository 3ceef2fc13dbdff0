// Stands in for androidx.core's SupportMenuItem: a menu item of the support library.
package unnamed;

import android.view.MenuItem;

public interface MenuItemWrapper extends MenuItem {
}
