// Stands in for appcompat's Toolbar.OnMenuItemClickListener.
package unnamed;

public interface ToolbarItemClickListener {
}
