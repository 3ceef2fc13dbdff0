/*
 * Holds a font family's name and value. toString returns only value, so string conversion yields
 * value and not name.
 */
package unnamed;

public final class NamedFontFamily extends FontFamilyRef {
    public final String name;
    public final String value;

    public NamedFontFamily(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
