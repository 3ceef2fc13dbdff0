package unnamed;

/**
 * Where a permission dialog's state comes from.
 */
public interface SourceRepository {
}
