package unnamed;

/**
 * Keeps the menu update waiting to be applied.
 */
public class MenuUpdater {
    public Object pending;
}
