/*
 * Holds the details of one team: status, ids, name, creator, timestamps, price, type, member, file
 * and note counts, remaining allowance, and optional warning text and help link. Parsing accepts
 * the data either wrapped in a group object or at the top level, and every key is optional.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInfo extends YunData {
    private static final long serialVersionUID = -3742660125491913315L;
    @Expose
    @SerializedName("status")
    public final String status;             // 团队状态
    @Expose
    @SerializedName("groupid")
    public final String groupid;            // 团队id
    @Expose
    @SerializedName("name")
    public final String name;               // 团队名称
    @Expose
    @SerializedName("creator")
    public final String creator;            // 创建者id
    @Expose
    @SerializedName("ctime")
    public final long ctime;                // 创建时间
    @Expose
    @SerializedName("mtime")
    public final long mtime;                // 修改时间
    @Expose
    @SerializedName("price")
    public final long price;                // 价格
    @Expose
    @SerializedName("group_type")
    public final String group_type;         // 团队类型
    @Expose
    @SerializedName("creator_nickname")
    public final String creator_nickname;   // 创建者昵称
    @Expose
    @SerializedName("utime")
    public final long utime;                // 更新时间
    @Expose
    @SerializedName("member_count")
    public final long member_count;         // 组成员数量
    @Expose
    @SerializedName("file_count")
    public final long file_count;           // 文件数量
    @Expose
    @SerializedName("note_count")
    public final long note_count;           // 备忘录数量
    @Expose
    @SerializedName("remain_file_count")
    public final long remain_file_count;    // 剩余文件数量
    @Expose
    @SerializedName("leftday")
    public final long leftday;              // 剩余天数
    @Expose
    @SerializedName("warning_msg")
    public final String warning_msg;
    @Expose
    @SerializedName("help_link")
    public final String help_link;

    public GroupInfo(JSONObject json) throws JSONException {
        super(json);
        // When group is absent or not an object, the fields are read from the response itself, so
        // a bare team object parses the same way.
        JSONObject groupObj = json.optJSONObject("group");
        JSONObject jsonFinal = (groupObj != null) ? groupObj : json;
        // Every read uses opt*, so a missing key does not stop parsing. Strings fall back to ""
        // and numbers to 0, so a count or time of 0 looks the same as an absent one.
        this.status = jsonFinal.optString("status");
        this.groupid = jsonFinal.optString("groupid");
        this.name = jsonFinal.optString("name");
        this.creator = jsonFinal.optString("creator");
        // Time values are kept as raw longs exactly as sent; no unit conversion happens here.
        this.ctime = jsonFinal.optLong("ctime");
        this.mtime = jsonFinal.optLong("mtime");
        this.price = jsonFinal.optLong("price");
        this.group_type = jsonFinal.optString("group_type");
        this.creator_nickname = jsonFinal.optString("creator_nickname");
        this.utime = jsonFinal.optLong("utime");
        this.member_count = jsonFinal.optLong("member_count");
        this.file_count = jsonFinal.optLong("file_count");
        this.note_count = jsonFinal.optLong("note_count");
        this.remain_file_count = jsonFinal.optLong("remain_file_count");
        this.leftday = jsonFinal.optLong("leftday");
        // warning_msg and help_link are empty strings when omitted, so test them for emptiness
        // rather than null.
        this.warning_msg = jsonFinal.optString("warning_msg");
        this.help_link = jsonFinal.optString("help_link");
    }

    /**
     * Thin factory that calls the JSON constructor.
     */
    public static GroupInfo fromJsonObject(JSONObject json) throws JSONException {
        return new GroupInfo(json);
    }

    /**
     * Takes the 17 values in field order and stores them unchanged. Nothing is defaulted, so null
     * strings stay null here, unlike on the JSON path.
     */
    public GroupInfo(String status, String groupid, String name, String creator, long ctime, long mtime,
                     long price, String group_type, String creator_nickname, long utime, long member_count,
                     long file_count, long note_count, long remain_file_count, long leftday,
                     String warning_msg, String help_link) {
        super(EMPTY_JSON);
        this.status = status;
        this.groupid = groupid;
        this.name = name;
        this.creator = creator;
        this.ctime = ctime;
        this.mtime = mtime;
        this.price = price;
        this.group_type = group_type;
        this.creator_nickname = creator_nickname;
        this.utime = utime;
        this.member_count = member_count;
        this.file_count = file_count;
        this.note_count = note_count;
        this.remain_file_count = remain_file_count;
        this.leftday = leftday;
        this.warning_msg = warning_msg;
        this.help_link = help_link;
    }
}
