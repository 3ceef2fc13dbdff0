package unnamed;

/**
 * kotlin.Function under another name: the common supertype of the function interfaces.
 */
public interface Animation extends kotlin.Function<Object> {
}
