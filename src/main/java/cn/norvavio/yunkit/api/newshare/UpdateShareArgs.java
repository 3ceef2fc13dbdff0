/*
 * Holds the fields of a share-update request, which names the share by share_id instead of a file
 * id; each field is bound by Gson to a fixed JSON key.
 */
package cn.norvavio.yunkit.api.newshare;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.newshare.ShareUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has the same right, expiry, description, extra and user fields as CreateShareArgs but no fver,
 * and every field is a reference type that may be null.
 */
public class UpdateShareArgs extends YunData {
    private static final long serialVersionUID = 294810122419546971L;

    @SerializedName("share_id")
    @Expose
    public String shareId;
    @SerializedName("right")
    @Expose
    public Integer right;
    @SerializedName("right_type")
    @Expose
    public Integer rightType;
    @SerializedName("expire_period")
    @Expose
    public Long expirePeriod;
    @SerializedName("desc")
    @Expose
    public String desc;
    @SerializedName("extra")
    @Expose
    public String extra;
    @SerializedName("share_users")
    @Expose
    public List<ShareUser> shareUsers;
}
