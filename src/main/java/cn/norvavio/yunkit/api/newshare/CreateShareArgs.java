/*
 * Holds the fields of a share-creation request, each bound by Gson to a fixed JSON key.
 */
package cn.norvavio.yunkit.api.newshare;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.newshare.ShareUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The optional fields use boxed types, so each can stay null; fid is a primitive long and is 0
 * unless it is set.
 */
public class CreateShareArgs extends YunData {
    private static final long serialVersionUID = 294890102419546971L;

    @SerializedName("fid")
    @Expose
    public long fid;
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
    @SerializedName("fver")
    @Expose
    public Integer fver;
}
