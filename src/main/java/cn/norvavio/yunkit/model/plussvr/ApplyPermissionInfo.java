package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * @Description: 权限申请返回的信息
 */
public class ApplyPermissionInfo extends YunData {

    private static final long serialVersionUID = -7195419170408298823L;
    /**
     * Set once in the constructor; the server key is apply_id.
     */
    @Exported
    @SerializedKey("apply_id")
    public final String applyId;

    public ApplyPermissionInfo(String id) {
        applyId = id;
    }
}
