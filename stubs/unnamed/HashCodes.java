// Stands in for the compiler's data-class hash step: (value + previous) * factor.
package unnamed;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int value, int previous, int factor) {
        return (value + previous) * factor;
    }
}
