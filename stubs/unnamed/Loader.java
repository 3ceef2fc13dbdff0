package unnamed;

/**
 * Stand-in for the loader a MapSource is built with (SwitchTask's case 24).
 */
public interface Loader {
}
