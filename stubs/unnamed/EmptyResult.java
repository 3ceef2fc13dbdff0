// Stands in for the library's empty load result: nothing loaded, with its size.
package unnamed;

public final class EmptyResult {
    public final long size;

    public EmptyResult(long size) {
        this.size = size;
    }
}
