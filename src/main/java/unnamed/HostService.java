/*
 * Holds a named service's serving endpoints, parsed from JSON and keyed by zone group, and picks
 * one of them as the active address. readService fills name, routeBy and servings, calling
 * addServing once per serving object, while setZoneGroups and setRegZone supply the routing
 * inputs. The endpoint is chosen lazily by chooseAddress on the first call to address(), host() or
 * url(), and setRegZone recomputes it. isEncryption and isInsecure read only the cached address,
 * so they return false until something has chosen one.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HostService extends AbstractEndpoint {

    protected String name;
    /**
     * chooseAddress compares this against two values: the empty string selects the DEFAULT
     * serving, and "reg_zone > geo_ip" selects the UNKNOWN serving.
     */
    protected String routeBy = "";
    protected Map<String, Endpoint> servings;
    protected ZoneGroups zoneGroups;
    protected String regZone = null;

    /**
     * Cached chosen endpoint. Null means it has not been chosen yet or there were no servings, and
     * a null value is retried on the next lazy access.
     */
    protected Endpoint address;
    protected EncryptionConfig encryption;

    public HostService() {
        servings = new HashMap<>();
        address = null;
        encryption = null;
    }

    public static HostService newInstance()  {
        return new HostService();
    }

    public final void addServing(JsonObject servingMap) {
        String zoneGroup = BaseBreakIterator.readString(servingMap, "zoneGroup", "zone_group");
        JsonObject addresses = (JsonObject) servingMap.asMap().get("addresses");
        JsonObject address = null;
        String addressName = null;
        final String[] name = {"ROOT", "root"};
        // "ROOT" is tried before "root", and the first entry that is present wins.
        for (int i = 0; i < 2; i++) {
            addressName = name[i];
            address = (JsonObject) addresses.asMap().get(addressName);
            if (address != null) {
                break;
            }
        }
        // Neither "ROOT" nor "root" is present: fall back to an empty node
        if (address == null) {
            address = new JsonObject();
        }
        String path = BaseBreakIterator.readString(address, "path");
        String host = BaseBreakIterator.readString(address, "host");
        String scheme = BaseBreakIterator.readString(address, "scheme");
        // Missing or malformed insecure, port and encryption values are ignored, which leaves the
        // defaults of false, 0 and false.
        boolean insecure = false;
        final String[] insecureName = {"insecure"};
        JsonElement insecureConfigValue = address.get(insecureName[0]);
        try {
            if (insecureConfigValue != null) {
                insecure = insecureConfigValue.getAsBoolean();
            }
        } catch (Exception ignored) {

        }
        int port = 0;
        final String[] portName = {"port"};
        JsonElement portConfigValue = address.get(portName[0]);
        try {
            if (portConfigValue != null) {
                port = portConfigValue.getAsInt();
            }
        } catch (Exception ignored) {

        }
        final String[] encryptionName = {"encryption"};
        boolean encryption = false;
        JsonElement encryptionValue = address.get(encryptionName[0]);
        try {
            if (encryptionValue != null) {
                encryption = encryptionValue.getAsBoolean();
            }
        } catch (Exception ignored) {

        }
        Endpoint newServing = new Endpoint(path, host, scheme, insecure, port, encryption);
        // A later serving with the same zone group replaces the earlier one.
        servings.put(zoneGroup, newServing);
    }

    /**
     * @return the endpoint of this target
     */
    @Override
    public Endpoint address() {
        if (address == null) {
            address = chooseAddress();
        }
        return address;
    }

    public final Endpoint chooseAddress() {
        String addressGroup;
        // A registration zone first selects the group that lists it. Failing that, routeBy picks
        // DEFAULT or UNKNOWN, and the last resort is whichever serving the map yields first.
        // Example: with routeBy "" and servings {DEFAULT, EU}, if regZone is listed under EU the
        // result is EU, and an unlisted regZone gives DEFAULT.
        if (regZone != null && !regZone.isEmpty()) {
            // Find the zone group whose zone list contains the registration zone
            addressGroup = null;
            // Groups are scanned in HashMap order and the scan stops at the first match, so if a
            // zone is listed in several groups, which one wins is unspecified.
            HashMap groups = zoneGroups.groups;
            Iterator iterator = groups.keySet().iterator();
            while (iterator.hasNext()) {
                String group = (String) iterator.next();
                if (((List) groups.get(group)).contains(regZone)) {
                    addressGroup = group;
                    break;
                }
            }
            Endpoint address;
            // When no group matched, addressGroup is null, and that only finds a serving stored
            // under a null key.
            if (servings.containsKey(addressGroup)) {
                address = servings.get(addressGroup);
                return address;
            } else if ("".equals(routeBy) && servings.containsKey("DEFAULT")) {
                address = servings.get("DEFAULT");
                return address;
            } else if ("reg_zone > geo_ip".equals(routeBy) && servings.containsKey("UNKNOWN")) {
                address = servings.get("UNKNOWN");
                return address;
            }
            try {
                if (!servings.isEmpty()) {
                    // Arbitrary pick: HashMap iteration order decides which serving comes back.
                    address = servings.values().iterator().next();
                    return address;
                }
            } catch (Exception ignored) {

            }
        } else if ("".equals(routeBy) && servings.containsKey("DEFAULT")) {
            addressGroup = "DEFAULT";
            Endpoint address = servings.get(addressGroup);
            return address;
        } else if ("reg_zone > geo_ip".equals(routeBy) && servings.containsKey("UNKNOWN")) {
            addressGroup = "UNKNOWN";
            Endpoint address = servings.get(addressGroup);
            return address;
        }
        try {
            if (!servings.isEmpty()) {
                Endpoint address = servings.values().iterator().next();
                return address;
            }
        } catch (Exception ignored) {

        }
        // With no servings, callers get null, which host() and url() turn into an empty string.
        Endpoint address = null;
        return address;
    }

    @Override
    public EncryptionConfig encryption() {
        return encryption;
    }

    @Override
    public Map<String, Endpoint> getServingsAddress() {
        return servings;
    }

    /**
     * @return the host of the endpoint of this target
     */
    @Override
    public String host() {
        if (address == null) {
            address = chooseAddress();
        }
        return address == null ? "" : address.getHost();
    }

    @Override
    public boolean isEncryption() {
        return address == null ? false : address.encryption;
    }

    @Override
    public boolean isInsecure() {
        return address == null ? false : address.insecure;
    }

    @Override
    public String name() {
        return name;
    }

    public void readService(JsonObject serviceMap) {

        JsonElement nameValue = serviceMap.get("name");
        Map map = serviceMap.asMap();
        // Nothing is read unless a name is present, so a service without one leaves every field
        // unchanged.
        if (nameValue != null) {
            String maybeName = nameValue.getAsString();
            if (maybeName != null) {
                this.name = maybeName;

                this.routeBy  = BaseBreakIterator.readString(serviceMap, "routeBy", "route_by");

                // A servings array takes precedence over a single serving object, and JSON null
                // entries in the array are skipped.
                if (map.containsKey("servings")) {
                    JsonArray servings = (JsonArray) map.get("servings");

                    for (int ix = 0; ix < servings.size(); ix++) {
                        JsonElement serving = servings.get(ix);
                        JsonObject configNode;
                        if (serving != null && !serving.isJsonNull()) {
                            configNode = serving.getAsJsonObject();
                            addServing(configNode);
                        }
                    }
                } else if (map.containsKey("serving")) {
                    JsonObject serving = (JsonObject) map.get("serving");

                    addServing(serving);
                }
            }
        }
    }

    public void setEncryption(EncryptionConfig encryption) {
        this.encryption = encryption;
    }

    public void setRegZone(String regZone) {
        this.regZone = regZone;
        // The address is recomputed at once only when zone groups are known; otherwise any cached
        // address is kept as is.
        if (zoneGroups != null) {
            address = chooseAddress();
        }
    }

    /**
     * The cached address is not cleared, so new groups affect the choice only through a later
     * setRegZone or a lazy first choice.
     */
    public void setZoneGroups(ZoneGroups zoneGroups) {
        this.zoneGroups = zoneGroups;
    }

    @Override
    public String url() {
        if (address == null) {
            address = chooseAddress();
        }
        return address == null ? "" : address.getUrl();
    }
}
