package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Upload request body with name, size and file_id. size is a long.
 */
public class UploadRequestParam extends YunData {
    @Exported
    @SerializedKey("name")
    public String name;

    @Exported
    @SerializedKey("size")
    public long size;

    @Exported
    @SerializedKey("file_id")
    public String fileId;
}
