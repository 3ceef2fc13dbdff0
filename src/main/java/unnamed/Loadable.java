package unnamed;

/**
 * A project config whose content is loaded from disk in the background.
 */
public interface Loadable {
}
