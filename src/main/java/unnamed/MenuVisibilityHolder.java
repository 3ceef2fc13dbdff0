package unnamed;

/**
 * Holds the listener told when the menu's visibility changes.
 */
public class MenuVisibilityHolder {
    public VisibilityListener listener;
}
