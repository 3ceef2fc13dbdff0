// Stands in for Compose runtime's Saver: turns a value into what can be saved.
package unnamed;

public interface StateSaver {
    Object save(SaveScope scope, Object value);
}
