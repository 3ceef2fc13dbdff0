// Stands in for Compose foundation's ScrollScope, the receiver of a scroll's steps.
package unnamed;

public interface ScrollScope {
}
