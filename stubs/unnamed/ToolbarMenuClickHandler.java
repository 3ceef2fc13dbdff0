// Stands in for the Toolbar's own ActionMenuView item click listener, which knows its toolbar.
package unnamed;

public class ToolbarMenuClickHandler implements ActionMenuItemClickListener {
    public final Object toolbar;

    public ToolbarMenuClickHandler(Object toolbar) {
        this.toolbar = toolbar;
    }
}
