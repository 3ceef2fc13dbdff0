package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's CacheDrawScope: the density, the cache size and direction, and the draw block it keeps.
public class DrawCacheScope extends ScreenDensity {
    public final DrawParams cacheParams;
    public Function1 drawBlock;

    public DrawCacheScope(float density, float fontScale, DrawParams cacheParams) {
        super(density, fontScale);
        this.cacheParams = cacheParams;
    }

    public float getDensity() {
        return density;
    }

    public DrawResult onDrawWithContent(Function1 block) {
        drawBlock = block;
        return new DrawResult(block);
    }
}
