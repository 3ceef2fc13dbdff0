package unnamed;

import java.util.Map;

/**
 * Stand-in for a Compose holder over a map that ProviderSwitch's case 3 creates.
 */
public final class MapPair {
    public final Map map;

    public MapPair(Map map) {
        this.map = map;
    }
}
