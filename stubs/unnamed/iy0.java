// Stands in for a Compose UI modifier node that a coroutine drives through ra.e.
package unnamed;

public class iy0 {
}
