// Stands in for Compose animation's vector source that an OffsetCalculator reads.
package unnamed;

public interface OffsetSource {
}
