package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    @SerializedName("result")
    @Expose
    public String result;
    /**
     * avatar.
     */
    @SerializedName("avatar")
    @Expose
    public String avatar;

}
