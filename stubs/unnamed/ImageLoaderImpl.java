// Stands in for the image loader's RealImageLoader: its lazily made memory cache and its registry of keyers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ImageLoaderImpl {
    public final Components components = new Components();
    public final Registry registry = new Registry();

    public static class Components {
        public Lazy memoryCacheLazy = LazyKt.lazy(MemoryCacheImpl::new);
    }

    public static class Registry {
        public final List keyers = new ArrayList();
    }
}
