/*
 * Exposes one shared KeyTable built once from six fixed keys.
 */
package unnamed;

public abstract class ConfigKeys {
    public static final KeyTable keys = KeyTable.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
