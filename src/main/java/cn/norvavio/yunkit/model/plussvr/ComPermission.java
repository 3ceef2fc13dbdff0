/*
 * Mutable holder for one compound permission entry: its ids, name and alias, compound type and id,
 * and its list of permission strings, each mapped by its JSON key.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComPermission extends YunData {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("alias_name")
    public String aliasName;

    @Expose
    @SerializedName("compound_type")
    public String compoundType;

    @Expose
    @SerializedName("compound_id")
    public String compoundId;

    /**
     * extend_id is an int here, while CompoundPermission maps the same key to a string.
     */
    @Expose
    @SerializedName("extend_id")
    public int extendId;
    @Expose
    @SerializedName("permissions")
    public List<String>  permissions;
}
