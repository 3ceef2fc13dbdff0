package cn.norvavio.yunkit.api.newshare;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.newshare.ShareUser;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CreateShareArgs extends YunData {
    private static final long serialVersionUID = 294890102419546971L;

    /**
     * fid is the only primitive field and defaults to 0. Every other field is boxed or a reference
     * and may stay null.
     */
    @SerializedKey("fid")
    @Exported
    public long fid;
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
    /**
     * fver exists only on create.
     */
    @SerializedKey("fver")
    @Exported
    public Integer fver;
}
