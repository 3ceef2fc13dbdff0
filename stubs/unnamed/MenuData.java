// Stands in for Compose foundation's TextContextMenuData: the components a text context menu shows.
package unnamed;

import java.util.List;

public final class MenuData {
    public final List components;

    public MenuData(List components) {
        this.components = components;
    }
}
