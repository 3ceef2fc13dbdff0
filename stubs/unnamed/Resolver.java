package unnamed;

/**
 * Stand-in for the library resolver that SwitchTask's default case builds a descriptor with.
 */
public interface Resolver {
}
