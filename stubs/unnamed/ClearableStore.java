// Stands in for the image loader's StrongMemoryCache sizing: current size, trimming and clearing.
package unnamed;

public interface ClearableStore {
    long size();

    void trimTo(long limit);

    void clear();
}
