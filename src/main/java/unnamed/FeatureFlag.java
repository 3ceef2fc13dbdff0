package unnamed;

/**
 * A switch read each time it is needed; get() gives a Boolean.
 */
public interface FeatureFlag {
    Object get();
}
