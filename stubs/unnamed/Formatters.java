// Stands in for Compose UI's KeyboardCapitalization.toString.
package unnamed;

public final class Formatters {
    private Formatters() {
    }

    public static String capitalizationName(int value) {
        switch (value) {
            case -1: return "Unspecified";
            case 0: return "None";
            case 1: return "Characters";
            case 2: return "Words";
            case 3: return "Sentences";
            default: return "Invalid";
        }
    }
}
