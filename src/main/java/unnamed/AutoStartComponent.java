package unnamed;

/**
 * A component that starts as soon as it is initialised.
 */
public interface AutoStartComponent {
}
