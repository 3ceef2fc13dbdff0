// Stands in for a library resource closed by its owner.
package unnamed;

public interface ResourceHandle {
    void close();
}
