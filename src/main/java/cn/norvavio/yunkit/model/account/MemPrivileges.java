/*
 * Turns server JSON about membership tiers into privilege models. getMemPrivileges and
 * getMemPrivilegesV2 both take the object stored under "config" and build a MemberPrivilegeInfos
 * for one user level. They differ only in which parser reads the per-level entries.
 * getOverseaMemPrivileges reads two parallel objects, "space" and "upload_limit", both keyed by
 * level, and returns a map from numeric level to a MemberPrivilegeInfo that carries only those two
 * limits. JSON parse failures are rethrown as YunJsonException carrying the JSON text involved.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemPrivileges {

    public MemPrivileges() {
    }

    public static MemberPrivilegeInfos getMemPrivileges(JSONObject config, long userLevel) throws YunException {
        // config itself must be non-null; a missing or non-object "config" entry makes this method
        // return null rather than throw.
        JSONObject mPrivileges = config.optJSONObject("config");
        MemberPrivilegeInfos info = null;
        if (mPrivileges != null) {
            try {
                info = new MemberPrivilegeInfos(userLevel, mPrivileges);
            } catch (JSONException e) {
                // The message carries the whole "config" text so the malformed payload can be
                // inspected from the exception alone.
                throw new YunJsonException(mPrivileges.toString(), new JSONException(e));
            }
        }
        return info;
    }

    public static MemberPrivilegeInfos getMemPrivilegesV2(JSONObject config, long userLevel) throws YunException {
        JSONObject mPrivileges = config.optJSONObject("config");
        MemberPrivilegeInfos info = null;
        if (mPrivileges != null) {
            try {
                // Same flow as getMemPrivileges, but each level entry is read with the V2 field
                // names.
                info = MemberPrivilegeInfos.fromMemberPrivilegeV2(userLevel, mPrivileges);
            } catch (JSONException e) {
                throw new YunJsonException(mPrivileges.toString(), new JSONException(e));
            }
        }
        return info;
    }

    public static Map<Long, MemberPrivilegeInfo> getOverseaMemPrivileges(JSONObject jData) throws YunException {
        if (jData == null) {
            // A null response yields null instead of an exception; a "result" other than "ok" also
            // yields null below.
            return null;
        }

        // config may be null here; the catch at the end falls back to the text of jData for its
        // message.
        JSONObject config = jData.optJSONObject("config");
        Map<Long, MemberPrivilegeInfo> map = new HashMap<>();
        try {
            String result = jData.getString("result");
            if (result == null || !result.equals("ok")) {
                return null;
            }
            // One exception instance is built up front and thrown for every validation failure
            // that follows.
            YunException yunException = new YunException("/api/vips/config data Error");
            Map<String, Long> spaceMap = new HashMap<>();
            JSONObject jSpace = config.getJSONObject("space");
            for (Iterator<String> i = jSpace.keys(); i.hasNext(); ) {
                String key = i.next();
                if (key == null) {
                    throw yunException;
                }
                Long l = jSpace.getLong(key);
                // Shifting left by 20 multiplies by 1,048,576, so a value of 1024 becomes
                // 1,073,741,824.
                l <<= 20;
                spaceMap.put(key, l);
            }

            Map<String, Long> uploadLimitMap = new HashMap<>();
            JSONObject jUploadLimit = config.getJSONObject("upload_limit");
            for (Iterator<String> i = jUploadLimit.keys(); i.hasNext(); ) {
                String key = i.next();
                if (key == null) {
                    throw yunException;
                }
                Long l = jUploadLimit.getLong(key);
                l <<= 20;
                uploadLimitMap.put(key, l);
            }
            // Equal key counts alone do not prove the keys match; the null check on uploadsize in
            // the next loop catches a level missing from "upload_limit".
            if (spaceMap.keySet().size() != uploadLimitMap.keySet().size()) {
                throw yunException;
            }
            for (Iterator<String> i = spaceMap.keySet().iterator(); i.hasNext(); ) {
                String keyStr = i.next();
                Long space = spaceMap.get(keyStr);
                // Each level must have a positive space and a positive upload limit, or the whole
                // parse fails.
                if (space == null || space <= 0) {
                    throw yunException;
                }
                Long uploadsize = uploadLimitMap.get(keyStr);
                if (uploadsize == null || uploadsize <= 0) {
                    throw yunException;
                }
                // Level and the group limits are left at 0; the level survives only as this
                // entry's map key.
                MemberPrivilegeInfo memberPrivilegeInfo = new MemberPrivilegeInfo(0, space, uploadsize, 0, 0, 0);
                Long key;
                try {
                    // Keys must be decimal numbers such as "20"; a single non-numeric key aborts
                    // the whole result.
                    key = Long.valueOf(keyStr);
                } catch (Exception ex) {
                    throw yunException;
                }
                map.put(key, memberPrivilegeInfo);
            }
        } catch (JSONException e) {
            throw new YunJsonException(config != null ? config.toString() : jData.toString(), new JSONException(e));
        }
        return map;
    }
}
