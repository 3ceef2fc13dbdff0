/*
 * Lists per-action permission values for a file, one int for each operation such as upload,
 * download, share, delete, history or managing permissions. There is no parsing code here.
 * FileInfoV3 fills it from the file_perms_acl object through a converter, and the annotations name
 * each JSON key. The values are plain ints, not booleans, so the meaning of each number is left to
 * the code that reads them.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FilePermsAcl extends YunData {

    private static final long serialVersionUID = -921106293569278612L;
    @SerializedName("upload")
    @Expose
    public int upload;

    @SerializedName("download")
    @Expose
    public int download;

    @SerializedName("share")
    @Expose
    public int share;

    @SerializedName("copy")
    @Expose
    public int copy;

    @SerializedName("delete")
    @Expose
    public int delete;

    @SerializedName("rename")
    @Expose
    public int rename;

    @SerializedName("move")
    @Expose
    public int move;

    @SerializedName("update")
    @Expose
    public int update;

    @SerializedName("read")
    @Expose
    public int read;

    @SerializedName("history")
    @Expose
    public int history;

    @SerializedName("saveas")
    @Expose
    public int saveAs;

    @SerializedName("new_empty")
    @Expose
    public int newEmpty;

    @SerializedName("manage_perm")
    @Expose
    public int managePerm;

}
