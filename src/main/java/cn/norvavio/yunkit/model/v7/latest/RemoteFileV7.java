/*
 * Describes one recent-file entry as parsed by Gson: an id, an operation label, two long
 * timestamps, and nested drive, file and source objects. Gson sets the public fields directly;
 * nested objects that are absent stay null and absent times stay 0.
 */
package cn.norvavio.yunkit.model.v7.latest;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.DriveBean;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;

import com.google.gson.annotations.SerializedName;

public class RemoteFileV7 extends YunData {

    @SerializedName("id")
    public String id;

    @SerializedName("operation")
    public String operation;

    @SerializedName("ctime")
    public long ctime;

    @SerializedName("mtime")
    public long mtime;
    @SerializedName("drive")
    public DriveBean drive;

    @SerializedName("file")
    public FileInfoV7 file;

    @SerializedName("file_src")
    public FileSrcBean fileSrc;
}
