package unnamed;

/**
 * Hears of visibility changes while active.
 */
public class VisibilityListener {
    public boolean active = true;
}
