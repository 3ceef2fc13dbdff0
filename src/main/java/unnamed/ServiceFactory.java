package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds a LoaderService from a Context. It creates a DispatchHolder and records
 * Constants2.DEFAULT_INSTANCE in the holder's secondary registry. It then turns that map into the
 * extras of a new RequestDefaults, and wraps everything with lazily held providers and an empty
 * component set.
 */
public abstract class ServiceFactory {
    public ServiceFactory() {
    }
    /**
     * Each call builds a fresh DispatchHolder, registry and service, so separate calls share none
     * of these objects.
     */
    public static LoaderService createFactory(Context ctx) {
        DispatchHolder dispatchHolder = new DispatchHolder(ctx, 13);
        OrderedRegistry registry = dispatchHolder.secondary;
        RegistryKey key = Constants2.DEFAULT_INSTANCE;
        registry.getClass();
        Map map = registry.entries;


        // The key is written into the registry's own map before it is converted, so the extras
        // built below include it.
        map.put(key, Unit.INSTANCE);
        Context context = dispatchHolder.tertiary;
        RequestDefaults defaults = dispatchHolder.primary;
        // The map is converted after the put, so the extras contain the default key mapped to
        // Unit.
        ImmutableRegistry extras = new ImmutableRegistry(BaseBreakIterator.toImmutableMap(map));
        FileStore fileStore = defaults.fileStore;
        WorkContext interceptContext = defaults.interceptContext;
        WorkContext fetchContext = defaults.fetchContext;
        WorkContext decodeContext = defaults.decodeContext;
        CachePolicy memoryPolicy = defaults.memoryPolicy;
        CachePolicy diskPolicy = defaults.diskPolicy;
        CachePolicy networkPolicy = defaults.networkPolicy;
        Function1 placeholderFactory = defaults.placeholderFactory;
        Function1 errorFactory = defaults.errorFactory;
        Function1 fallbackFactory = defaults.fallbackFactory;
        SizeResolver sizeResolver = defaults.sizeResolver;
        ScaleMode scale = defaults.scale;
        PrecisionMode precision = defaults.precision;
        // Every field except extras is taken unchanged from the holder's primary defaults.
        RequestDefaults options = new RequestDefaults(fileStore, interceptContext, fetchContext, decodeContext, memoryPolicy, diskPolicy, networkPolicy, placeholderFactory, errorFactory, fallbackFactory, sizeResolver, scale, precision, extras);
        // The SwitchProvider receives the whole DispatchHolder, not just the pieces read above.
        SwitchProvider provider = new SwitchProvider(20, dispatchHolder);

        LazyHolder lazyProvider = new LazyHolder(provider);
        TaskDispatcher dispatcher = new TaskDispatcher(27);
        LazyHolder lazyDispatcher = new LazyHolder(dispatcher);
        EmptyEntries empty = EmptyEntries.INSTANCE;
        // All five component slots share the single EmptyEntries instance.
        ComponentSet components = new ComponentSet(empty, empty, empty, empty, empty);
        // The context used here is the holder's tertiary field, not ctx.
        LoaderOptions loaderOptions = new LoaderOptions(context, options,  lazyProvider, lazyDispatcher,  components);
        return new LoaderService(loaderOptions);
    }
}
