package unnamed;

/**
 * Entry point of the application component.
 */
public interface InjectorEntryPoint {
}
