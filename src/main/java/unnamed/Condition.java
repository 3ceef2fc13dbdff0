package unnamed;

/**
 * A yes/no check asked of an object.
 */
public interface Condition {
    boolean test();
}
