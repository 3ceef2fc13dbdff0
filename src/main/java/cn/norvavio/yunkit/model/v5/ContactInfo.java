/*
 * Holds one address-book entry: user id, name, avatar, remark text, and creation and modification
 * times. It is built either from a JSON object, where missing text keys become empty strings and
 * missing times become 0, or from explicit values; ContactListInfo uses the JSON path for each
 * array element.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 通讯录信息
 */
public class ContactInfo extends YunData {
    @Expose
    @SerializedName("userid")
    public final String userid;

    @Expose
    @SerializedName("name")
    public final String name;

    @Expose
    @SerializedName("avatar")
    public final String avatar;

    @Expose
    @SerializedName("comments")
    public final String comments;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("mtime")
    public final long mtime;

    public ContactInfo(JSONObject json) {
        super(json);
        this.userid = json.optString("userid");
        this.name = json.optString("name");
        this.avatar = json.optString("avatar");
        this.comments = json.optString("comments");
        this.ctime = json.optLong("ctime");
        this.mtime = json.optLong("mtime");
    }

    /**
     * Returns null for null input instead of throwing, and otherwise delegates to the JSON
     * constructor.
     */
    public static ContactInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new ContactInfo(json);
    }

    public ContactInfo(String userid, String name, String avatar, String comments, long cTime, long mTime) {
        // Passes the shared EMPTY_JSON constant to the superclass because no source object exists
        // on this path.
        super(EMPTY_JSON);
        this.userid = userid;
        this.name = name;
        this.avatar = avatar;
        this.comments = comments;
        this.ctime = cTime;
        this.mtime = mTime;
    }
}
