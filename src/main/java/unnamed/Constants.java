/*
 * Holds a zero default; initializing the class also calls Platform.instance.ensureLoaded().
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Platform.instance.ensureLoaded();
    }
}
