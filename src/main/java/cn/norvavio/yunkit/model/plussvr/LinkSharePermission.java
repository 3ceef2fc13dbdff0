/*
 * Reports, for a share link, whether a permission exists, whether the person in charge holds one,
 * and the permission itself as an EntSharePermissionBean.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkSharePermission extends YunData {
    private static final long serialVersionUID = -4668367478515525381L;

    @Expose
    @SerializedName("exist")
    public boolean exist;       // 是否存在权限

    @Expose
    @SerializedName("is_selfperm")
    public boolean isSelfPerm;  // 是否存在负责人的权限

    @Expose
    @SerializedName("perm")
    public EntSharePermissionBean perm; // 分享的权限
}
