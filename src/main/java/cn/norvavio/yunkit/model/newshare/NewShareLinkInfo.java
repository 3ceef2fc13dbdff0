/*
 * One entry in a share list, filled by Gson from the key named in each annotation. Its keys are
 * exactly the core set also declared in NewShareDetailInfo, under the same names.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareLinkInfo extends YunData {

    private static final long serialVersionUID = 20210507L;

    @SerializedName(value = "modified_ts")
    @Expose
    public long modifiedTs;

    @SerializedName(value = "type")
    @Expose
    public int type;

    @SerializedName(value = "expire_period")
    @Expose
    public long expirePeriod;

    @SerializedName(value = "desc")
    @Expose
    public String desc;

    /**
     * shareId is a string rather than a number, as it is in NewShareDetailInfo.
     */
    @SerializedName(value = "shareid")
    @Expose
    public String shareId;

    @SerializedName(value = "share_url")
    @Expose
    public String shareUrl;

    @SerializedName(value = "status")
    @Expose
    public int status;

    @SerializedName(value = "title")
    @Expose
    public String title;

    @SerializedName(value = "size")
    @Expose
    public long size;

    @SerializedName(value = "expire")
    @Expose
    public long expire;

    @SerializedName(value = "create_ts")
    @Expose
    public long createTs;
}
