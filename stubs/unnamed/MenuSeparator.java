// Stands in for Compose foundation's TextContextMenuSeparator.
package unnamed;

public final class MenuSeparator implements MenuComponent {
    public static final MenuSeparator INSTANCE = new MenuSeparator();

    private MenuSeparator() {
    }
}
