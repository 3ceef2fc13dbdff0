/*
 * Holds which permission holders the current owner may manage: an is_selfperm flag and a list of
 * CompoundPermission entries. Both are private and reached through their accessors.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 获取当前负责人的可管理权限人员
 */
public class CompoundPermissions extends YunData{

    @Expose
    @SerializedName("is_selfperm")
    private boolean isSelfperm;

    @Expose
    @SerializedName("perms")
    private List<CompoundPermission> perms;

    public boolean getIsSelfperm() {
        return isSelfperm;
    }

    public void setIsSelfperm(boolean selfperm) {
        isSelfperm = selfperm;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public List<CompoundPermission> getPerms() {
        return perms;
    }

    public void setPerms(List<CompoundPermission> perms) {
        this.perms = perms;
    }

}
