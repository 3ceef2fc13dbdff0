// Stands in for a Compose UI modifier node in a text context menu tree: its traverse key, children, and what it adds to a menu.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class MenuNode {
    public Object traverseKey;
    public final ArrayList<MenuNode> children = new ArrayList<>();
    /** Run on the MenuBuilder to add this node's components. */
    public Function1 provider;
    /** A component filter (component to Boolean) this node adds, or null. */
    public Function1 filter;
}
