// Stands in for a Compose animation holder of an Animatable.
package unnamed;

public class ValueConverterHolder {
    public Object animatable = new Animatable();
}
