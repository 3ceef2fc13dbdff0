package unnamed;

import android.content.Context;

/**
 * Stand-in for the image loader's request, with the fields MultiRoleHelper's type 2 reads.
 */
public final class LoadRequest {
    public Context context;
    public ScaleMode scale;
    public PrecisionMode precision;
    public FileStore fileStore;
    public CacheRule memoryCachePolicy;
    public CacheRule diskCachePolicy;
    public CacheRule networkCachePolicy;
    public ExtrasBundle extras;
    public Defaults defaults;

    /** The settings cache row makes a request from its context and a kind; the kind is not kept. */
    public LoadRequest(Context context, int kind) {
        this.context = context;
    }

    /** The loader-wide defaults behind a request. */
    public static final class Defaults {
        public ExtrasBundle extras;
    }
}
