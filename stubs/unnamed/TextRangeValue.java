// Stands in for Compose UI's TextRange as a value: start in the high 32 bits, end in the low 32.
package unnamed;

public final class TextRangeValue {
    public final long packed;

    public TextRangeValue(long packed) {
        this.packed = packed;
    }
}
