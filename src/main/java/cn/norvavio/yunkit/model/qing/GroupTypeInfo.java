/*
 * Describes one kind of team: how many are created and free, the member and file limits, and the
 * price per team.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupTypeInfo extends YunData {

    private static final long serialVersionUID = 140759404681422322L;
    @Expose
    @SerializedName("group_type")
    public final String group_type;     // 团队类型
    @Expose
    @SerializedName("created_count")
    public final long created_count;    // 已创建数量
    @Expose
    @SerializedName("free_count")
    public final long free_count;       // 空闲团队数
    @Expose
    @SerializedName("member_limit")
    public final long member_limit;     // 团队成员限定数量
    @Expose
    @SerializedName("file_limit")
    public final long file_limit;       // 团队文件限定数量
    @Expose
    @SerializedName("price")
    public final long price;            // 每个团队的价格

    public GroupTypeInfo(JSONObject json) throws JSONException {
        super(json);
        // Unlike the other group models here, no wrapper object is unwrapped. All six keys are
        // read from the given object and each is required, so a missing or misnamed key throws
        // JSONException.
        this.group_type = json.getString("group_type");
        this.created_count = json.getLong("created_count");
        this.free_count = json.getLong("free_count");
        this.member_limit = json.getLong("member_limit");
        this.file_limit = json.getLong("file_limit");
        this.price = json.getLong("price");
    }

    /**
     * Thin factory that calls the JSON constructor.
     */
    public static GroupTypeInfo fromJsonObject(JSONObject json) throws JSONException {
        return new GroupTypeInfo(json);
    }

    /**
     * Stores the six values in the given order, without checks.
     */
    public GroupTypeInfo(String group_type, long created_count, long free_count,
                         long member_limit, long file_limit, long price) {
        super(EMPTY_JSON);

        this.group_type = group_type;
        this.created_count = created_count;
        this.free_count = free_count;
        this.member_limit = member_limit;
        this.file_limit = file_limit;
        this.price = price;
    }
}
