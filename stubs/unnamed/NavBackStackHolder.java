// Stands in for navigation's NavController state that its saveState writes: the navigators, the back
// queue, the back stack ids by destination and the saved back stacks by id.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NavBackStackHolder {
    public final LinkedHashMap backStackStates = new LinkedHashMap();
    public final EntryDeque backQueue = new EntryDeque();
    public final LinkedHashMap backStackMap = new LinkedHashMap();
    public final NavigatorProvider navigatorProvider = new NavigatorProvider();

    /** The navigators by name. */
    public static final class NavigatorProvider {
        public final Map navigators = new LinkedHashMap();
    }
}
