/*
 * Parses a host configuration JSON into named HostService entries that share one ZoneGroups
 * instance. When an application block carries encryption settings, one EncryptionConfig is shared
 * by the services too. readJson fixes the order: zone groups first, services next, then
 * applications, whose encryption is pushed onto every service already read. The original JSON
 * object is kept and returned unchanged by toJsonObject. Callers read services by name or through
 * a copied map.
 */
package cn.norvavio.yunkit.model.entry;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EncryptionConfig;
import unnamed.EncryptionException;
import unnamed.HostService;
import unnamed.ThrowHelper;
import unnamed.ZoneGroups;

public class HostEntryConfig extends YunData {

    private String customDomain;
    private Map<String, HostService> services = new ConcurrentHashMap<>();
    /**
     * A single instance shared by every service; readJson fills it before readServices links the
     * services to it.
     */
    private ZoneGroups zoneGroups = new ZoneGroups();
    private String version;
    /**
     * Holds the cacheControl of the last application read, because each application overwrites it.
     */
    private long cacheControl;
    private JSONObject mOriginJson;

    public HostEntryConfig(JSONObject jsonObject) throws YunException, JSONException, IOException {
        super();
        readJson(jsonObject);
    }

    private void readApplications(JSONArray applicationsArray) throws JSONException, YunException {
        for (int i = 0; i < applicationsArray.length(); i++) {
            JSONObject appJson = applicationsArray.getJSONObject(i);
            // getLong makes cacheControl mandatory for every application; a missing value throws
            // JSONException and stops parsing.
            cacheControl = appJson.getLong("cacheControl");
            JSONObject encryptionJson = appJson.optJSONObject("encryption");
            if (null != encryptionJson) {
                try {
                    // A fresh config is made for each application that has an encryption block and
                    // set on every service, so a later application's encryption replaces an
                    // earlier one's.
                    EncryptionConfig encryptionConfig = new EncryptionConfig();
                    encryptionConfig.updateFromConfig(JsonUtil.JSONObject2JsonObject(encryptionJson));
                    for (Map.Entry<String, HostService> entrySet : services.entrySet()) {
                        HostService service = entrySet.getValue();
                        if (null != service) {
                            service.setEncryption(encryptionConfig);
                        }
                    }
                } catch (EncryptionException e) {
                    // Encryption errors are passed to ThrowHelper as a YunException, and the
                    // return ends reading of any further applications.
                    ThrowHelper.throwYunException(e);
                    return;
                }
            }
        }
    }

    private void readJson(JSONObject jsonObject) throws IOException, JSONException, YunException {
        // Stored before parsing, so toJsonObject returns the very object passed in, not a rebuilt
        // one.
        mOriginJson = jsonObject;
        //支持 zone_group 与 zoneGroups 两种键名
        JSONArray zonegroupsArray = JsonUtil.getOptJSONArray(jsonObject, "zone_group", "zoneGroups");
        zoneGroups.setJsonArray(JsonUtil.JSONArray2JsonArray(zonegroupsArray));

        // services and applications are both required, and getJSONArray throws JSONException when
        // either is missing. Services must be read before applications, because readApplications
        // only updates services already in the map.
        JSONArray servicesArray = jsonObject.getJSONArray("services");
        readServices(servicesArray);

        version = jsonObject.optString("version");

        JSONArray applicationsArray = jsonObject.getJSONArray("applications");
        readApplications(applicationsArray);

        customDomain = jsonObject.optString("custom_domain");
    }

    private void readServices(JSONArray servicesArray) throws JSONException {
        for (int i = 0; i < servicesArray.length(); i++) {
            JSONObject serviceJson = servicesArray.getJSONObject(i);
            // name is required; a later service with the same name replaces the earlier one in the
            // map.
            String name = serviceJson.getString("name");
            HostService service = HostService.newInstance();
            service.readService(JsonUtil.JSONObject2JsonObject(serviceJson));
            // Every service gets the same zoneGroups object, so they all see the same zone data.
            service.setZoneGroups(zoneGroups);
            services.put(name, service);
        }
    }

    public String getCustomDomain() {
        return customDomain;
    }

    /**
     * ConcurrentHashMap rejects null keys, so a null name throws NullPointerException here and in
     * hasService.
     */
    public HostService getService(String name) {
        return services.get(name);
    }

    /**
     * Returns a copy of the map, so changes to it do not reach this config. The HostService objects
     * themselves are shared.
     */
    public Map<String, HostService> getServices() {
        return new HashMap<String, HostService>(services);
    }

    public boolean hasService(String name) {
        return services.containsKey(name);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        return mOriginJson;
    }
}
