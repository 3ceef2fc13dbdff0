// Stands in for Compose runtime's MutableVector: its backing storage.
package unnamed;

public class GrowableArray {
    public Object[] content;

    public GrowableArray(Object[] content) {
        this.content = content;
    }
}
