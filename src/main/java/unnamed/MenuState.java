package unnamed;

/**
 * A menu's state; frozen once its owner left.
 */
public class MenuState {
    public boolean frozen;
}
