// Stands in for the library's availability check: whether a feature can be used here.
package unnamed;

public interface AvailabilityCheck {
    boolean isAvailable();
}
