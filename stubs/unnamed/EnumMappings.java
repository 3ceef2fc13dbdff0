// Stands in for a compiler-made enum ordinal mapping table.
package unnamed;

public final class EnumMappings {
    public static final int[] values = new int[0];
}
