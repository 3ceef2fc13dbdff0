package unnamed;

/**
 * Implementations build one StringUtils2 per call from the given value and arguments.
 */
public interface TaskFactory {
    StringUtils2 create(long value, LayoutDirection layoutDirection, Density density);
}
