// Stands in for Compose UI's TextUnit comparisons of packed values.
package unnamed;

public final class TextUnit {
    public static boolean rawEquals(long a, long b) {
        return a == b;
    }
}
