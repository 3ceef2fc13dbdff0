package unnamed;

// Stand-in for Compose UI's DensityImpl: a density with fixed values.
public final class FixedDensity extends ScreenDensity implements DensityInfo {
    public FixedDensity(float density, float fontScale) {
        super(density, fontScale);
    }
}
