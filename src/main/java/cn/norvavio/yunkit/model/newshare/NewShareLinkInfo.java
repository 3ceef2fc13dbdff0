package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One entry of a share list. Every key here also appears in NewShareDetailInfo, so keep the key
 * names of both in step.
 */
public class NewShareLinkInfo extends YunData {

    private static final long serialVersionUID = 20210507L;

    @SerializedKey(value = "modified_ts")
    @Exported
    public long modifiedTs;

    @SerializedKey(value = "type")
    @Exported
    public int type;

    @SerializedKey(value = "expire_period")
    @Exported
    public long expirePeriod;

    @SerializedKey(value = "desc")
    @Exported
    public String desc;

    /**
     * The key is shareid, with no underscore, unlike share_url.
     */
    @SerializedKey(value = "shareid")
    @Exported
    public String shareId;

    @SerializedKey(value = "share_url")
    @Exported
    public String shareUrl;

    @SerializedKey(value = "status")
    @Exported
    public int status;

    @SerializedKey(value = "title")
    @Exported
    public String title;

    @SerializedKey(value = "size")
    @Exported
    public long size;

    @SerializedKey(value = "expire")
    @Exported
    public long expire;

    @SerializedKey(value = "create_ts")
    @Exported
    public long createTs;
}
