// Stands in for Compose animation-core's vectorized decay spec state: the fling calculator it decays with.
package unnamed;

public class DecaySpecHolder {
    public final Object flingSpec;

    public DecaySpecHolder(Object flingSpec) {
        this.flingSpec = flingSpec;
    }
}
