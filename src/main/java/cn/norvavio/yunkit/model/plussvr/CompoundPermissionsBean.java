/*
 * Groups two lists of ComPermission entries from one reply, the content compound permission infos
 * and the compound perms, each under its own JSON key.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompoundPermissionsBean  extends YunData {

    @Expose
    @SerializedName("content_compound_perm_infos")

    public List<ComPermission> contentCompoundPermInfos;

    @Expose
    @SerializedName("compound_perms")
    public List<ComPermission> compoundPerms;
}
