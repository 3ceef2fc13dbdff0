/*
 * Holds one document library entry: a pinned flag, a role string under the "user_role" key, and
 * nested DriveBean and GroupInfoV7 objects.
 */
package cn.norvavio.yunkit.model.v7.doclib;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.DriveBean;
import cn.norvavio.yunkit.model.v7.group.GroupInfoV7;

import com.google.gson.annotations.SerializedName;

public class DoclibItem extends YunData {
    public boolean pinned;
    @SerializedName("user_role")
    public String userRole;
    public DriveBean drive;
    public GroupInfoV7 group;
}
