package unnamed;

// Stand-in for Compose UI's BuildDrawCacheParams: density, size and layout direction of a draw cache.
public interface RenderParams {
    DensityInfo getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
