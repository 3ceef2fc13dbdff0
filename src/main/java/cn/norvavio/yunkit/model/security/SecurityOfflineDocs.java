/*
 * Parses an offline-documents response into counters and strings, a cache time from a nested
 * config object, and lists of keys, key blocks, MD5 strings and golden public keys. The
 * constructor reads scalar keys leniently with opt getters, then fills the four lists, which start
 * empty and stay empty when their arrays are absent. Each key entry, whether in keys or inside a
 * keysBlock group, must carry creatorid, creatorname, data and guid, or JSONException aborts the
 * whole parse.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityOfflineDocs extends YunData {

    /**
     * Mutable record for one key entry, filled field by field by the two parsing loops in the
     * constructor.
     */
    public static class Key {
        public String guid;
        public String data;
        public long creatorid;
        public String creatorname;
    }

    @Expose
    @SerializedName("total")
    public final long total;
    @Expose
    @SerializedName("account")
    public final String account;
    @Expose
    @SerializedName("cid")
    public final long cid;
    @Expose
    @SerializedName("uid")
    public final long uid;
    @Expose
    @SerializedName("offset")
    public final long offset;
    @Expose
    @SerializedName("keys")
    public final List<Key> keys = new ArrayList<>();
    /**
     * Keys grouped into blocks; each inner list mirrors one inner JSON array, so a keysBlock of
     * [[a,b],[c]] yields two lists of sizes 2 and 1.
     */
    @Expose
    @SerializedName("keysBlock")
    public final List<List<Key>> keysBlock = new ArrayList<List<Key>>();
    @Expose
    @SerializedName("validMd5")
    public final List<String> validMd5 = new ArrayList<>();
    @Expose
    @SerializedName("goldenpubkeys")
    public final List<String> goldenpubkeys = new ArrayList<>();

    /**
     * 加密等级
     */
    @Expose
    @SerializedName("classified_level")
    public final long classified_level;

    /**
     * 加密算法
     */
    @Expose
    @SerializedName("encrypt_method")
    public final String encrypt_method;

    /**
     * 金钥加密算法
     */
    @Expose
    @SerializedName("goldenkey_encrypt_method")
    public final String goldenkey_encrypt_method;

    /**
     * 离线文件缓存时长，取自 config
     */
    @Expose
    @SerializedName("cache_time")
    public final long cache_time;

    public SecurityOfflineDocs(JSONObject json) throws JSONException {
        super(json);
        // Missing scalars become 0 for longs and the empty string for strings, as optLong and
        // optString supply.
        this.total = json.optLong("total");
        this.account = json.optString("account");
        this.cid = json.optLong("cid");
        this.uid = json.optLong("uid");
        // offset alone defaults to -1 instead of 0, so an absent offset can be told apart from a
        // real offset of 0.
        this.offset = json.optLong("offset", -1);
        this.classified_level = json.optLong("classified_level");
        this.encrypt_method = json.optString("encrypt_method");
        this.goldenkey_encrypt_method = json.optString("goldenkey_encrypt_method");

        // cache_time is read from a nested config object; with no config object, or one that is
        // not an object, it is 0.
        JSONObject jconfig = json.optJSONObject("config");
        if (jconfig != null) {
            this.cache_time = jconfig.optLong("cache_time");
        } else {
            this.cache_time = 0;
        }

        JSONArray goldpub = json.optJSONArray("goldenpubkeys");
        if (goldpub != null) {
            // toString accepts any element type, so a numeric entry is stored as its decimal text.
            for (int k = 0; k < goldpub.length(); k++)
                goldenpubkeys.add(goldpub.get(k).toString());
        }

        JSONArray md5vals = json.optJSONArray("validMd5");
        if (md5vals != null) {
            for (int k = 0; k < md5vals.length(); k++)
                validMd5.add(md5vals.getString(k));
        }

        JSONArray keys = json.optJSONArray("keys");
        if (keys != null) {
            for (int k = 0; k < keys.length(); k++) {
                JSONObject jkey = keys.getJSONObject(k);
                Key key = new Key();
                // getLong and getString throw JSONException when an entry lacks a field, so one
                // incomplete key fails the whole constructor.
                key.creatorid = jkey.getLong("creatorid");
                key.creatorname = jkey.getString("creatorname");
                key.data = jkey.getString("data");
                key.guid = jkey.getString("guid");
                this.keys.add(key);
            }
        }
        JSONArray keyblocks = json.optJSONArray("keysBlock");
        if (keyblocks != null) {
            for (int k = 0; k < keyblocks.length(); k++) {
                // Each block element must itself be an array of key objects; getJSONArray throws
                // JSONException otherwise.
                JSONArray keysarray = keyblocks.getJSONArray(k);
                List<Key> keys2 = new ArrayList<SecurityOfflineDocs.Key>();
                for (int j = 0; j < keysarray.length(); j++) {
                    JSONObject jkey = keysarray.getJSONObject(j);
                    Key key = new Key();
                    key.creatorid = jkey.getLong("creatorid");
                    key.creatorname = jkey.getString("creatorname");
                    key.data = jkey.getString("data");
                    key.guid = jkey.getString("guid");
                    keys2.add(key);
                }
                // An empty inner array still adds an empty list, keeping block positions aligned
                // with the JSON.
                this.keysBlock.add(keys2);
            }
        }
    }

    public static SecurityOfflineDocs fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityOfflineDocs(json);
    }
}
