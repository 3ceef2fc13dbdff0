package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Zone groups of the entry config: group name to the registration zones it serves.
 */
public final class ZoneGroups {
    public final HashMap<String, List<String>> groups = new HashMap<>();

    /**
     * Each item is {"name": group, "zones": [zone, ...]}; items without a name are skipped.
     */
    public void setJsonArray(JsonArray array) {
        groups.clear();
        if (array == null) {
            return;
        }
        for (JsonElement element : array) {
            if (element == null || !element.isJsonObject()) {
                continue;
            }
            JsonObject item = element.getAsJsonObject();
            JsonElement name = item.get("name");
            if (name == null || name.isJsonNull()) {
                continue;
            }
            List<String> zones = new ArrayList<>();
            JsonElement zoneArray = item.get("zones");
            if (zoneArray != null && zoneArray.isJsonArray()) {
                for (JsonElement zone : zoneArray.getAsJsonArray()) {
                    zones.add(zone.getAsString());
                }
            }
            groups.put(name.getAsString(), zones);
        }
    }
}
