// Stands in for a Compose UI holder whose current value is dropped on reset.
package unnamed;

public class ResettableHolder {
    public Object current;
}
