package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v1.groups.Config;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ShareLinkSettingInfo extends YunData {

    @SerializedKey("allow_invite")
    @Exported
    public boolean allowInvite;
    @SerializedKey("need_approve")
    @Exported
    public boolean needApprove;
    @SerializedKey("member_readonly")
    @Exported
    public boolean memberReadonly;
    @SerializedKey("link_period")
    @Exported
    public String linkPeriod;
    @SerializedKey("result")
    @Exported
    public String result;

    /**
     * Only the exact string "true" gives true. "TRUE", "1" and null all give false. result is
     * always "ok". configContent must not be null.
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
