/*
 * Carries the single apply_id value returned for a permission application. It is set once in the
 * constructor and cannot change afterwards.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 权限申请返回的信息
 */
public class ApplyPermissionInfo extends YunData {

    private static final long serialVersionUID = -7195419170408298823L;
    @Expose
    @SerializedName("apply_id")
    public final String applyId;

    public ApplyPermissionInfo(String id) {
        applyId = id;
    }
}
