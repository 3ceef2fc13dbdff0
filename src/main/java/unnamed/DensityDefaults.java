package unnamed;

public final class DensityDefaults {
    public static final float value = 1.0f;
}
