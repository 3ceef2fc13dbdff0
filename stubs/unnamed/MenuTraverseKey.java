// Stands in for Compose foundation's text context menu traverse key.
package unnamed;

public final class MenuTraverseKey {
    public static final MenuTraverseKey INSTANCE = new MenuTraverseKey();

    private MenuTraverseKey() {
    }
}
