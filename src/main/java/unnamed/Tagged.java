package unnamed;

/**
 * Has a default tag.
 */
public interface Tagged {
    String getDefaultTag();
}
