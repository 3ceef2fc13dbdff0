/*
 * Immutable record of one approver's nickname, avatar and user id, mapped to the keys nick_name,
 * user_avatar and user_id. It does not extend YunData.
 */
package cn.norvavio.yunkit.model.plussvr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 审批人信息
 */
public class Approver {
    @Expose
    @SerializedName("nick_name")
    public final String nickName;

    @Expose
    @SerializedName("user_avatar")
    public final String userAvatar;

    @Expose
    @SerializedName("user_id")
    public final String userId;

    public Approver(String nickname, String userAvatar, String userId) {
        this.nickName = nickname;
        this.userAvatar = userAvatar;
        this.userId = userId;
    }
}
