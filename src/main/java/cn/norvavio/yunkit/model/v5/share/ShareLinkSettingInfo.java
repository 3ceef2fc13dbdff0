/*
 * Holds share link settings and converts the v1 group Config content into this shape.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v1.groups.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinkSettingInfo extends YunData {

    @SerializedName("allow_invite")
    @Expose
    public boolean allowInvite;
    @SerializedName("need_approve")
    @Expose
    public boolean needApprove;
    @SerializedName("member_readonly")
    @Expose
    public boolean memberReadonly;
    @SerializedName("link_period")
    @Expose
    public String linkPeriod;
    @SerializedName("result")
    @Expose
    public String result;

    /**
     * Only the exact lowercase string "true" becomes true; "TRUE", "1", an empty string or null
     * all give false. linkPeriod is copied unchanged, result is always set to "ok", and
     * configContent must not be null.
     */
    public static ShareLinkSettingInfo convertV1(Config.ConfigContent configContent) {
        ShareLinkSettingInfo info = new ShareLinkSettingInfo();
        info.allowInvite = "true".equals(configContent.allowInvite);
        info.needApprove = "true".equals(configContent.needApprove);
        info.memberReadonly = "true".equals(configContent.memberReadOnly);
        info.linkPeriod = configContent.linkPeriod;
        info.result = "ok";
        return info;
    }
}
