// Stands in for a library's deferred computation, run when its value is first asked for.
package unnamed;

public interface LazyComputation {
    Object compute();
}
