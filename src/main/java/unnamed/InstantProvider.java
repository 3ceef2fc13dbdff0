/*
 * Supplies a TimePoint from any implementing object via toInstant.
 */
package unnamed;

public interface InstantProvider {
    TimePoint toInstant();
}
