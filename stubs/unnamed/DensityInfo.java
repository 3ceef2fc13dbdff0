package unnamed;

// Stand-in for Compose UI's Density as the draw-cache parameters hand it out.
public interface DensityInfo {
}
