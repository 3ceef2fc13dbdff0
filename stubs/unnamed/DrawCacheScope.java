package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's CacheDrawScope: the density and the cache size and direction.
public class DrawCacheScope extends ScreenDensity {
    public final DrawParams cacheParams;

    public DrawCacheScope(float density, float fontScale, DrawParams cacheParams) {
        super(density, fontScale);
        this.cacheParams = cacheParams;
    }

    public float getDensity() {
        return density;
    }

    public DrawResult onDrawWithContent(Function1 block) {
        return new DrawResult(block);
    }
}
