package unnamed;

/**
 * The service a permission dialog's state belongs to.
 */
public interface ServiceHandle {
}
