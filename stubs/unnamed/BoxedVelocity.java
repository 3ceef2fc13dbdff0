// Stands in for Compose UI's Velocity value class, boxed: packedValue packs x (high 32 bits) and y (low 32 bits) as floats.
package unnamed;

public class BoxedVelocity {
    public final long packedValue;

    public BoxedVelocity(long packedValue) {
        this.packedValue = packedValue;
    }
}
