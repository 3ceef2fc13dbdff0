// Stands in for a library handle that its owner releases when done with it.
package unnamed;

public interface ReleasableHandle {
    void release();
}
