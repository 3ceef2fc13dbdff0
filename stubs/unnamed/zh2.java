// Stands in for Compose runtime's MutableIntState as Compose foundation's internals hold it.
package unnamed;

public class zh2 {
    public int value;

    /** getIntValue. */
    public int g() {
        return value;
    }
}
