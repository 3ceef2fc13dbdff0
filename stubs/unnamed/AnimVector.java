// Stands in for Compose animation-core's AnimationVector: a fixed number of float components.
package unnamed;

public class AnimVector extends ValueVector {
    private final float[] values;

    public AnimVector(int size) {
        values = new float[size];
    }

    public int size() {
        return values.length;
    }

    public int getSize() {
        return values.length;
    }

    public float get(int i) {
        return values[i];
    }

    public void set(int i, float value) {
        values[i] = value;
    }

    /** A new vector of the same size, all zero. */
    public AnimVector newVector() {
        return new AnimVector(values.length);
    }

    public AnimVector newInstance() {
        return newVector();
    }
}
