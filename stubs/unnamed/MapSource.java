package unnamed;

import java.util.Map;

/**
 * Stand-in for the library's map-backed source that SwitchTask's case 24 builds: its provider,
 * its entries and its loader.
 */
public final class MapSource {
    public final MapProvider provider;
    public final Map map;
    public final Loader loader;
    /** Keys whose state providers are active. */
    public final Keys activeKeys = new Keys();

    public MapSource(MapProvider provider, Map map, Loader loader) {
        this.provider = provider;
        this.map = map;
        this.loader = loader;
    }

    public static final class Keys extends java.util.HashSet<Object> {
    }
}
