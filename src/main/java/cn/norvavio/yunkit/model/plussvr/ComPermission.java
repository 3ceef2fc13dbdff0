package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Element type of both lists in CompoundPermissionsBean.
 */
public class ComPermission extends YunData {

    @Exported
    @SerializedKey("id")
    public int id;

    @Exported
    @SerializedKey("name")
    public String name;

    @Exported
    @SerializedKey("alias_name")
    public String aliasName;

    @Exported
    @SerializedKey("compound_type")
    public String compoundType;

    @Exported
    @SerializedKey("compound_id")
    public String compoundId;

    @Exported
    @SerializedKey("extend_id")
    public int extendId;
    /**
     * Permissions are plain strings, while id and extendId are ints that default to 0.
     */
    @Exported
    @SerializedKey("permissions")
    public List<String>  permissions;
}
