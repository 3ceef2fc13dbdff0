package unnamed;

/**
 * The application's singleton component, as BaseApplication sees it.
 */
public interface Component {
}
