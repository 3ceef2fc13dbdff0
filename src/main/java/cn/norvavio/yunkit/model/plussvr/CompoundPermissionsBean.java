package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Both lists share the ComPermission element type and differ only by their source key.
 */
public class CompoundPermissionsBean  extends YunData {

    @Exported
    @SerializedKey("content_compound_perm_infos")

    public List<ComPermission> contentCompoundPermInfos;

    @Exported
    @SerializedKey("compound_perms")
    public List<ComPermission> compoundPerms;
}
