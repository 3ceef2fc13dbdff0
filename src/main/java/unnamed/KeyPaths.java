/*
 * Preset JsonKeyOptions key sets, built once in static initialization.
 */
package unnamed;

public abstract class KeyPaths {
    public static final JsonKeyOptions effectKeys = JsonKeyOptions.of("ef");
    public static final JsonKeyOptions typeValueKeys = JsonKeyOptions.of("ty", "v");
}
