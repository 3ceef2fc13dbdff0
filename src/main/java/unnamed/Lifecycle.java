package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * The config filters of the comb settings (kind 21), and the core filters as one string to
 * compare with the stored one.
 */
public final class Lifecycle {
    public final int kind;

    public Lifecycle(int kind) {
        this.kind = kind;
    }

    public final Map<String, String> getCoreFilterMap() {
        return SettingsManager.INSTANCE.baseSetting.getFilterMapManager().getCoreFilterMap();
    }

    public final Map<String, String> getFilterMap() {
        return SettingsManager.INSTANCE.baseSetting.getFilterMapManager().getFilterMap();
    }

    /**
     * The core filters as JSON with sorted keys; "" when there are none.
     */
    public final String getCoreFilterString() {
        Map<String, String> map = getCoreFilterMap();
        if (map == null || map.isEmpty()) {
            return "";
        }
        return JsonContext.parser.toJson(new TreeMap<>(map));
    }
}
