package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Full detail of one share. Every key of NewShareLinkInfo also appears here, plus share_users,
 * creator, extra, the right fields and fid/fver.
 */
public class NewShareDetailInfo extends YunData {

    private static final long serialVersionUID = 20210312456721L;

    /**
     * Each ShareUser carries its own id, type and right.
     */
    @SerializedKey(value = "share_users")
    @Exported
    public List<ShareUser> shareUserList;

    @SerializedKey(value = "modified_ts")
    @Exported
    public long modifiedTs;

    @SerializedKey(value = "type")
    @Exported
    public int type;

    @SerializedKey(value = "extra")
    @Exported
    public String extra;

    @SerializedKey(value = "desc")
    @Exported
    public String desc;

    @SerializedKey(value = "creator")
    @Exported
    public String creator;

    @SerializedKey(value = "shareid")
    @Exported
    public String shareId;

    @SerializedKey(value = "expire")
    @Exported
    public long expire;

    @SerializedKey(value = "expire_period")
    @Exported
    public long expirePeriod;

    @SerializedKey(value = "status")
    @Exported
    public int status;

    /**
     * right_type and right are separate int keys, and ShareUser has a right of its own.
     */
    @SerializedKey(value = "right_type")
    @Exported
    public int rightType;

    @SerializedKey(value = "right")
    @Exported
    public int right;

    @SerializedKey(value = "title")
    @Exported
    public String title;

    @SerializedKey(value = "size")
    @Exported
    public long size;

    @SerializedKey(value = "share_url")
    @Exported
    public String shareUrl;

    @SerializedKey(value = "fid")
    @Exported
    public String fid;

    @SerializedKey(value = "fver")
    @Exported
    public int fver;

    @SerializedKey(value = "create_ts")
    @Exported
    public long createTs;
}
