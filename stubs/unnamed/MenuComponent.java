// Stands in for Compose foundation's TextContextMenuComponent: one entry of a text context menu.
package unnamed;

public interface MenuComponent {
}
