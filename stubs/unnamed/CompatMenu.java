// Stands in for androidx.core's SupportMenu: a menu of the support library.
package unnamed;

import android.view.Menu;

public interface CompatMenu extends Menu {
}
