package cn.norvavio.yunkit.api.newshare;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.newshare.ShareUser;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UpdateShareArgs extends YunData {
    private static final long serialVersionUID = 294810122419546971L;

    /**
     * An update is keyed by the String share_id, not a numeric fid, and carries no fver. The
     * remaining fields mirror CreateShareArgs and are all nullable.
     */
    @SerializedKey("share_id")
    @Exported
    public String shareId;
    @SerializedKey("right")
    @Exported
    public Integer right;
    @SerializedKey("right_type")
    @Exported
    public Integer rightType;
    @SerializedKey("expire_period")
    @Exported
    public Long expirePeriod;
    @SerializedKey("desc")
    @Exported
    public String desc;
    @SerializedKey("extra")
    @Exported
    public String extra;
    @SerializedKey("share_users")
    @Exported
    public List<ShareUser> shareUsers;
}
