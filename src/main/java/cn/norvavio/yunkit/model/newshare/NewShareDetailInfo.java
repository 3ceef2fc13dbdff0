/*
 * Describes one share in full as Gson reads it from JSON, with each field bound to the snake_case
 * key in its annotation. It carries every key of NewShareLinkInfo plus share_users, extra,
 * creator, right_type, right, fid and fver, so the two classes agree on the core share fields.
 * Primitive fields read 0 when their key is missing, while the string and list fields stay null.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareDetailInfo extends YunData {

    private static final long serialVersionUID = 20210312456721L;

    /**
     * Each entry is one ShareUser with its own id, type and right, separate from the share-level
     * right below.
     */
    @SerializedName(value = "share_users")
    @Expose
    public List<ShareUser> shareUserList;

    @SerializedName(value = "modified_ts")
    @Expose
    public long modifiedTs;

    @SerializedName(value = "type")
    @Expose
    public int type;

    @SerializedName(value = "extra")
    @Expose
    public String extra;

    @SerializedName(value = "desc")
    @Expose
    public String desc;

    @SerializedName(value = "creator")
    @Expose
    public String creator;

    @SerializedName(value = "shareid")
    @Expose
    public String shareId;

    @SerializedName(value = "expire")
    @Expose
    public long expire;

    @SerializedName(value = "expire_period")
    @Expose
    public long expirePeriod;

    @SerializedName(value = "status")
    @Expose
    public int status;

    @SerializedName(value = "right_type")
    @Expose
    public int rightType;

    @SerializedName(value = "right")
    @Expose
    public int right;

    @SerializedName(value = "title")
    @Expose
    public String title;

    @SerializedName(value = "size")
    @Expose
    public long size;

    @SerializedName(value = "share_url")
    @Expose
    public String shareUrl;

    @SerializedName(value = "fid")
    @Expose
    public String fid;

    @SerializedName(value = "fver")
    @Expose
    public int fver;

    @SerializedName(value = "create_ts")
    @Expose
    public long createTs;
}
