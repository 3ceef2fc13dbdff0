// Stands in for the scope a lazy list's key for an index is asked in.
package unnamed;

public interface IndexContext {
}
