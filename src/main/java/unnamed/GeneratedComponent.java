package unnamed;

/**
 * Marks a generated component, as entry-point lookups see it.
 */
public interface GeneratedComponent {
}
