// Stands in for the library class that BridgeClassLoader hands out by its own name to the classes it defines.
package unnamed;

public final class Bridge {
}
