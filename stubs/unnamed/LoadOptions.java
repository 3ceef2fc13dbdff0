package unnamed;

import android.content.Context;

/**
 * Stand-in for the image loader's decode options.
 */
public final class LoadOptions {
    public final Context context;
    public final TargetSize size;
    public final ScaleMode scale;
    public final PrecisionMode precision;
    public final String cacheKey;
    public final FileStore fileStore;
    public final CacheRule memoryCachePolicy;
    public final CacheRule diskCachePolicy;
    public final CacheRule networkCachePolicy;
    public final ExtrasBundle extras;

    public LoadOptions(Context context, TargetSize size, ScaleMode scale, PrecisionMode precision, String cacheKey,
            FileStore fileStore, CacheRule memoryCachePolicy, CacheRule diskCachePolicy, CacheRule networkCachePolicy,
            ExtrasBundle extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.cacheKey = cacheKey;
        this.fileStore = fileStore;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.extras = extras;
    }
}
