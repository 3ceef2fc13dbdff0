// Stands in for kotlinx-datetime's Instant: a moment in time.
package unnamed;

public final class TimePoint {
}
