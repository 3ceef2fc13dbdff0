package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 头像审核信息
 */
public class ExamAvatarInfo extends YunData {
    /**
     * The Serial version UID.
     */
    private static final long serialVersionUID = 623678065524954304L;

    /**
     * Result of the invoke.
     */
    @SerializedKey("result")
    @Exported
    public String result;
    /**
     * avatar.
     */
    @SerializedKey("avatar")
    @Exported
    public String avatar;

}
