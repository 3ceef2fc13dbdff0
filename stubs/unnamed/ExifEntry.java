// Stands in for androidx.exifinterface's ExifAttribute: one tag's value.
package unnamed;

import java.nio.ByteOrder;

public final class ExifEntry {
    public final String value;

    public ExifEntry(String value) {
        this.value = value;
    }

    /** The value as an int; NumberFormatException when it is not one. */
    public int intValue(ByteOrder byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
