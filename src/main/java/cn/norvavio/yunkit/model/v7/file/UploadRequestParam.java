/*
 * Carries a name, a long size and a file_id. Because size is a primitive, Gson writes 0 for it
 * when it is left unset.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRequestParam extends YunData {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("size")
    public long size;

    @Expose
    @SerializedName("file_id")
    public String fileId;
}
