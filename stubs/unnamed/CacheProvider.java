// Stands in for the provider lambda of Compose foundation's lazy layout item provider.
package unnamed;

public interface CacheProvider {
    Object get();
}
