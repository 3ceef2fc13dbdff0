package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.PermissionBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a role whose id, name and type are keyed by field name. It also has two PermissionBean
 * fields: permissionBits, read from "permission_bits", and permissions, keyed by its own field
 * name.
 */
public class Role extends YunData {
    public String id;

    public String name;

    public String type;

    @Expose
    @SerializedName("permission_bits")
    public PermissionBean permissionBits;

    public PermissionBean permissions;
}
