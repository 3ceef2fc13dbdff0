package unnamed;

/**
 * Stand-in for Compose UI's FontWeight (100 to 900).
 */
public final class FontWeightValue {
    public static final FontWeightValue Normal = new FontWeightValue(400);
    public static final FontWeightValue Medium = new FontWeightValue(500);
    public static final FontWeightValue SemiBold = new FontWeightValue(600);
    public static final FontWeightValue Bold = new FontWeightValue(700);

    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "FontWeight(" + weight + ")";
    }
}
