package unnamed;

/**
 * Key of an element in a context.
 */
public interface Filter {
}
