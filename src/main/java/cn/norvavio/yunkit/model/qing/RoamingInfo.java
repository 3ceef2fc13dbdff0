/*
 * Models one roaming record: a file entry with its original and current device, times, size, path,
 * status flags, tags and group fields. Objects come either from one of four value constructors,
 * two of which fill in defaults and delegate to the two full ones, or from the JSON constructor
 * reached through fromJsonObject. The JSON path reads every key leniently with opt getters, so
 * missing keys become empty strings, zero or false instead of errors. It accepts the record either
 * at the top level or nested under "roaminginfo". Only the JSON constructor can give file_mtime a
 * value other than zero.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoamingInfo extends YunData {

    private static final long serialVersionUID = -4597674850454186272L;

    public final String result;
    @Expose
    @SerializedName("roamingid")
    public final String roamingid;
    @Expose
    @SerializedName("fileid")
    public final String fileid;
    @Expose
    @SerializedName("app_type")
    public final String app_type;
    @Expose
    @SerializedName("operation")
    public final String operation;
    @Expose
    @SerializedName("name")
    public final String name;
    @Expose
    @SerializedName("original_device_id")
    public final String original_device_id;
    @Expose
    @SerializedName("original_device_name")
    public final String original_device_name;
    @Expose
    @SerializedName("original_device_type")
    public final String original_device_type;
    @Expose
    @SerializedName("current_device_id")
    public final String current_device_id;
    @Expose
    @SerializedName("current_device_type")
    public final String current_device_type;
    @Expose
    @SerializedName("current_device_name")
    public final String current_device_name;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("collection_time")
    public final long collection_time;
    @Expose
    @SerializedName("file_ctime")
    public final long file_ctime;
    @Expose
    @SerializedName("status")
    public final String status;
    @Expose
    @SerializedName("path")
    public final String path;
    @Expose
    @SerializedName("size")
    public final long size;
    @Expose
    @SerializedName("userid")
    public final String userid;
    /**
     * The JSON constructor sets this from the "is_tmp" key as a number equal to 1, not from a JSON
     * boolean.
     */
    @Expose
    @SerializedName("is_tmp")
    public final boolean is_tmp;
    @Expose
    @SerializedName("file_src")
    public final String file_src;
    @Expose
    @SerializedName("moved_to_group")
    public final String moved_to_group;
    @Expose
    @SerializedName("external")
    public final JSONParam external;
    /**
     * The JSON constructor fills this from the key "deleted", not "is_deleted".
     */
    @Expose
    @SerializedName("is_deleted")
    public final boolean is_deleted;
    @Expose
    @SerializedName("mtime")
    public final long mtime;
    /**
     * The only non-final field, so tags can be replaced after construction; null means no tag
     * array was given or it failed to parse.
     */
    @Expose
    @SerializedName("tags")
    public TagInfos tags;

    /**
     * Null when no value was supplied, or when the JSON key is absent or JSON null.
     */
    @Expose
    @SerializedName("file_src_type")
    public final String file_src_type;

    /**
     * An empty string, not null, when a delegating constructor or a missing JSON key leaves it
     * unset.
     */
    @Expose
    @SerializedName("file_grouptype")
    public final String file_grouptype;

    @Expose
    @SerializedName("file_mtime")
    public final long file_mtime;

    /**
     * Full constructor without tag data: tags and file_src_type become null and file_mtime 0,
     * while file_grouptype is taken as given. The parameter list puts current_device_name before
     * current_device_type; both are Strings, so a swapped call still compiles and silently stores
     * the values in the wrong fields.
     */
    public RoamingInfo(String result,
        String roamingid,
        String fileid,
        String app_type,
        String operation,
        String name,
        String original_device_id,
        String original_device_name,
        String original_device_type,
        String current_device_id,
        String current_device_name,
        String current_device_type,
        long ctime,
        long collection_time,
        long file_ctime,
        String status,
        String path,
        long size,
        String userid,
        boolean is_tmp,
        String file_src,
        String moved_to_group,
        JSONParam external,
        boolean is_deleted,
        long mtime,
        String file_grouptype) {
        super(EMPTY_JSON);
        this.result = result;
        this.roamingid = roamingid;
        this.fileid = fileid;
        this.app_type = app_type;
        this.operation = operation;
        this.name = name;
        this.original_device_id = original_device_id;
        this.original_device_name = original_device_name;
        this.original_device_type = original_device_type;
        this.current_device_id = current_device_id;
        this.current_device_type = current_device_type;
        this.current_device_name = current_device_name;
        this.ctime = ctime;
        this.collection_time = collection_time;
        this.file_ctime = file_ctime;
        this.status = status;
        this.path = path;
        this.size = size;
        this.userid = userid;
        this.is_tmp = is_tmp;
        this.file_src = file_src;
        this.moved_to_group = moved_to_group;
        this.external = external;
        this.is_deleted = is_deleted;
        this.mtime = mtime;
        this.tags = null;
        this.file_src_type = null;
        this.file_grouptype = file_grouptype;
        this.file_mtime = 0;
    }

    public RoamingInfo(String result,
        String roamingid,
        String fileid,
        String app_type,
        String operation,
        String name,
        String original_device_id,
        String original_device_name,
        String original_device_type,
        String current_device_id,
        String current_device_name,
        String current_device_type,
        long ctime,
        long collection_time,
        long file_ctime,
        String status,
        String path,
        long size,
        String userid,
        boolean is_tmp,
        String file_src,
        String moved_to_group,
        JSONParam external,
        boolean is_deleted,
        long mtime) {

        // Delegates with an empty string as file_grouptype, so the result differs from the
        // 26-argument form only in that field.
        this(result,
            roamingid,
            fileid,
            app_type,
            operation,
            name,
            original_device_id,
            original_device_name,
            original_device_type,
            current_device_id,
            current_device_name,
            current_device_type,
            ctime,
            collection_time,
            file_ctime,
            status,
            path,
            size,
            userid,
            is_tmp,
            file_src,
            moved_to_group,
            external,
            is_deleted,
            mtime,
            "");
    }

    /**
     * Most complete constructor: it also accepts tags and file_src_type, and like the 26-argument
     * form it still leaves file_mtime at 0. The tags object is stored as passed, so the caller and
     * this record share it.
     */
    public RoamingInfo(String result,
        String roamingid,
        String fileid,
        String app_type,
        String operation,
        String name,
        String original_device_id,
        String original_device_name,
        String original_device_type,
        String current_device_id,
        String current_device_name,
        String current_device_type,
        long ctime,
        long collection_time,
        long file_ctime,
        String status,
        String path,
        long size,
        String userid,
        boolean is_tmp,
        String file_src,
        String moved_to_group,
        JSONParam external,
        boolean is_deleted,
        long mtime,
        TagInfos tags,
        String file_src_type,
        String file_grouptype
    ) {
        super(EMPTY_JSON);
        this.result = result;
        this.roamingid = roamingid;
        this.fileid = fileid;
        this.app_type = app_type;
        this.operation = operation;
        this.name = name;
        this.original_device_id = original_device_id;
        this.original_device_name = original_device_name;
        this.original_device_type = original_device_type;
        this.current_device_id = current_device_id;
        this.current_device_type = current_device_type;
        this.current_device_name = current_device_name;
        this.ctime = ctime;
        this.collection_time = collection_time;
        this.file_ctime = file_ctime;
        this.status = status;
        this.path = path;
        this.size = size;
        this.userid = userid;
        this.is_tmp = is_tmp;
        this.file_src = file_src;
        this.moved_to_group = moved_to_group;
        this.external = external;
        this.is_deleted = is_deleted;
        this.mtime = mtime;
        this.tags = tags;
        this.file_src_type = file_src_type;
        this.file_grouptype = file_grouptype;
        this.file_mtime = 0;
    }

    public RoamingInfo(String result,
        String roamingid,
        String fileid,
        String app_type,
        String operation,
        String name,
        String original_device_id,
        String original_device_name,
        String original_device_type,
        String current_device_id,
        String current_device_name,
        String current_device_type,
        long ctime,
        long collection_time,
        long file_ctime,
        String status,
        String path,
        long size,
        String userid,
        boolean is_tmp,
        String file_src,
        String moved_to_group,
        JSONParam external,
        boolean is_deleted,
        long mtime,
        TagInfos tagInfos,
        String file_src_type) {
        // Fills file_grouptype with an empty string and forwards everything else, including
        // tagInfos and file_src_type, to the 28-argument constructor.
        this(result,
            roamingid,
            fileid,
            app_type,
            operation,
            name,
            original_device_id,
            original_device_name,
            original_device_type,
            current_device_id,
            current_device_name,
            current_device_type,
            ctime,
            collection_time,
            file_ctime,
            status,
            path,
            size,
            userid,
            is_tmp,
            file_src,
            moved_to_group,
            external,
            is_deleted,
            mtime,
            tagInfos,
            file_src_type,
            "");
    }

    public static RoamingInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new RoamingInfo(jsonObject);
    }

    /**
     * Reads one record from JSON. Example: {"result":"ok","roaminginfo":{"fileid":"f1","size":10}}
     * gives result "ok", fileid "f1" and size 10. The other text fields become empty strings,
     * except file_src_type, which becomes null. The other numbers become 0, both flags are false
     * and tags is null.
     */
    public RoamingInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.result = jsonObject.optString("result");
        JSONObject roamingInfoJson = jsonObject.optJSONObject("roaminginfo");
        // When "roaminginfo" is absent or not an object, optJSONObject yields null and the fields
        // are read from the top-level object itself.
        roamingInfoJson = roamingInfoJson == null ? jsonObject : roamingInfoJson;
        this.roamingid = roamingInfoJson.optString("roamingid");
        this.fileid = roamingInfoJson.optString("fileid");
        this.app_type = roamingInfoJson.optString("app_type");
        this.operation = roamingInfoJson.optString("operation");
        this.name = roamingInfoJson.optString("name");
        this.original_device_id = roamingInfoJson.optString("original_device_id");
        this.original_device_name = roamingInfoJson.optString("original_device_name");
        this.original_device_type = roamingInfoJson.optString("original_device_type");
        this.current_device_id = roamingInfoJson.optString("current_device_id");
        this.current_device_type = roamingInfoJson.optString("current_device_type");
        this.current_device_name = roamingInfoJson.optString("current_device_name");
        this.ctime = roamingInfoJson.optLong("ctime");
        this.collection_time = roamingInfoJson.optLong("collection_time");
        this.file_ctime = roamingInfoJson.optLong("file_ctime");
        this.status = roamingInfoJson.optString("status");
        this.path = roamingInfoJson.optString("path");
        this.size = roamingInfoJson.optLong("size");
        this.userid = roamingInfoJson.optString("userid");
        // is_tmp is read as a string and then parsed. Both the string "1" and the number 1 give
        // true. The string "true", a missing key (an empty string) or any other number give false,
        // because either parsing fails or the value is not 1.
        long ltmp = 0;
        try {
            ltmp = Long.parseLong(roamingInfoJson.optString("is_tmp"));
        } catch (Exception e) {
            ltmp = 0;
        }
        this.is_tmp = ltmp == 1;
        this.file_src = roamingInfoJson.optString("file_src");
        this.moved_to_group = roamingInfoJson.optString("moved_to_group");
        // A missing "external" key passes an empty string to JSONParam.fromJson rather than null.
        this.external = JSONParam.fromJson(roamingInfoJson.optString("external", ""));
        // optInt returns 0 for a missing or non-numeric key, so only an explicit 1 marks the
        // record deleted.
        this.is_deleted = roamingInfoJson.optInt("deleted") == 1;
        this.mtime = roamingInfoJson.optLong("mtime");
        this.file_grouptype = roamingInfoJson.optString("file_grouptype");
        // optJSONArray returns null for a missing key or a non-array value, which leaves tags
        // null; TagInfos.fromJSONArray also returns null if any element is not a valid tag object.
        final JSONArray tagArray = roamingInfoJson.optJSONArray("tags");
        if (tagArray != null) {
            this.tags = TagInfos.fromJSONArray(tagArray);
        } else {
            this.tags = null;
        }
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // keeps file_src_type null rather than a string.
        if (!roamingInfoJson.isNull("file_src_type")) {
            this.file_src_type = roamingInfoJson.optString("file_src_type");
        } else {
            this.file_src_type = null;
        }
        // optLong gives 0 when "file_mtime" is missing, the same value the value constructors
        // store.
        this.file_mtime = roamingInfoJson.optLong("file_mtime");
    }
}
