/*
 * Holds one shared KeyTable built from five fixed short key strings.
 */
package unnamed;

public abstract class FieldNames {
    public static final KeyTable NAMES = KeyTable.of("nm", "c", "o", "tr", "hd");
}
