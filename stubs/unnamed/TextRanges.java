// Stands in for Compose UI's TextRange(start, end) packing.
package unnamed;

public final class TextRanges {
    public static long pack(int start, int end) {
        return StringConcatKt.pack(start, end);
    }
}
