// Stands in for a Compose animation holder of an Animatable (xf).
package unnamed;

public class ValueConverterHolder {
    public Object animatable = new xf();
}
