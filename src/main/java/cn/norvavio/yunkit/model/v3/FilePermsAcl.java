package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Per-action permission flags as ints. Absent keys stay 0. FileInfoV3 fills this from
 * file_perms_acl by the annotated key names, such as "saveas" and "new_empty".
 */
public final class FilePermsAcl extends YunData {

    private static final long serialVersionUID = -921106293569278612L;
    @SerializedKey("upload")
    @Exported
    public int upload;

    @SerializedKey("download")
    @Exported
    public int download;

    @SerializedKey("share")
    @Exported
    public int share;

    @SerializedKey("copy")
    @Exported
    public int copy;

    @SerializedKey("delete")
    @Exported
    public int delete;

    @SerializedKey("rename")
    @Exported
    public int rename;

    @SerializedKey("move")
    @Exported
    public int move;

    @SerializedKey("update")
    @Exported
    public int update;

    @SerializedKey("read")
    @Exported
    public int read;

    @SerializedKey("history")
    @Exported
    public int history;

    @SerializedKey("saveas")
    @Exported
    public int saveAs;

    @SerializedKey("new_empty")
    @Exported
    public int newEmpty;

    @SerializedKey("manage_perm")
    @Exported
    public int managePerm;

}
