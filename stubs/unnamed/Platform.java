// Stands in for the library platform object that Constants loads before its constants are read.
package unnamed;

public final class Platform {
    public static final Platform instance = new Platform();

    public void ensureLoaded() {
    }
}
