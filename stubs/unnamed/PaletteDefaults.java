// Stand-in for Compose material3's color palette defaults (unserved): a palette is its ten colors.
package unnamed;

public final class PaletteDefaults {
    public static final DynamicCompositionLocal localPalette = new DynamicCompositionLocal(new ValueSource() {
        @Override
        public Object invoke() {
            return palette(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
        }
    });

    public static long[] palette(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, int mask) {
        return new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9};
    }
}
