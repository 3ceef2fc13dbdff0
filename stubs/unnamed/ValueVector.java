// Stands in for Compose animation-core's AnimationVector: a fixed number of float components.
package unnamed;

public abstract class ValueVector {
    public abstract int getSize();

    public abstract float get(int index);

    public abstract void set(int index, float value);
}
