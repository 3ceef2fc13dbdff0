// Stands in for the image loader's target, held weakly by its request delegate.
package unnamed;

public class WeakTarget {
}
