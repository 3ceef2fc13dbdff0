package unnamed;

/**
 * Entry point of the activity-retained component: the activity component is built from it.
 */
public interface RetainedComponentEntry {
}
