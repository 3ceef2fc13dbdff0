package cn.norvavio.yunkit.model.plussvr;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * @Description: 审批人信息
 */
public class Approver {
    /**
     * Element type of ApproverInfo.approvers. Unlike most models here, it does not extend YunData.
     */
    @Exported
    @SerializedKey("nick_name")
    public final String nickName;

    @Exported
    @SerializedKey("user_avatar")
    public final String userAvatar;

    @Exported
    @SerializedKey("user_id")
    public final String userId;

    public Approver(String nickname, String userAvatar, String userId) {
        this.nickName = nickname;
        this.userAvatar = userAvatar;
        this.userId = userId;
    }
}
