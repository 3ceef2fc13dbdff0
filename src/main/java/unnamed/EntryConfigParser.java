package unnamed;

import cn.norvavio.yunkit.model.entry.HostEntryConfig;

import java.util.Map;

import org.json.JSONObject;

/**
 * Entry config in the host-entry format (services, zone groups, applications).
 */
public final class EntryConfigParser implements ConfigSource {
    public HostEntryConfig data;

    public void parse(String json) throws Exception {
        data = new HostEntryConfig(new JSONObject(json));
    }

    @Override
    public ServerEndpoint findService(String service) {
        return data != null ? data.getService(service) : null;
    }

    /**
     * Every service picks its address again for the new zone.
     */
    @Override
    public void onUpdate(String uzone) {
        if (data == null || uzone == null || uzone.isEmpty()) {
            return;
        }
        for (Map.Entry<String, HostService> entry : data.getServices().entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().setRegZone(uzone);
            }
        }
    }

    /**
     * This format carries no numeric version.
     */
    @Override
    public long getVersion() {
        return 0;
    }
}
