// Stands in for the shrunk-name library class whose single instance ServiceLocator holds.
package unnamed;

public final class k63 {
}
