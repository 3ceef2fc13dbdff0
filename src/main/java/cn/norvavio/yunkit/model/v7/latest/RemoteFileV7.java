package cn.norvavio.yunkit.model.v7.latest;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.DriveBean;
import cn.norvavio.yunkit.model.v7.base.FileSrcBean;
import cn.norvavio.yunkit.model.v7.file.FileInfoV7;

import unnamed.SerializedKey;

/**
 * One recent-file record: the operation and its times, plus nested drive, file and source beans,
 * each read from its own key.
 */
public class RemoteFileV7 extends YunData {

    @SerializedKey("id")
    public String id;

    @SerializedKey("operation")
    public String operation;

    @SerializedKey("ctime")
    public long ctime;

    @SerializedKey("mtime")
    public long mtime;
    @SerializedKey("drive")
    public DriveBean drive;

    @SerializedKey("file")
    public FileInfoV7 file;

    @SerializedKey("file_src")
    public FileSrcBean fileSrc;
}
