// Stands in for the holder of Compose foundation's scrollable defaults (a).
package unnamed;

public final class cm0 {
    public static final bm0 a = new bm0();

    private cm0() {
    }
}
