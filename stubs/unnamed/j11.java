// Stands in for the shrunk-name policy type that WrappedDelegate keeps beside its filter.
package unnamed;

public final class j11 {
}
