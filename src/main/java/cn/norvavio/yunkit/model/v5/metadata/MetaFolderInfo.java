/*
 * Models the "folderinfo" section as three permission strings under the same keys as MetaFileAcl,
 * which adds only "view". Values are kept raw, and each is null when its key is absent.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaFolderInfo extends YunData {


    @SerializedName("modify")
    @Expose
    private String mModify;

    @SerializedName("read_type")
    @Expose
    private String mReadType;

    @SerializedName("write_type")
    @Expose
    private String mWriteType;

    public String getModify() {
        return mModify;
    }

    public String getReadType() {
        return mReadType;
    }

    public String getWriteType() {
        return mWriteType;
    }

    public void setModify(String modify) {
        mModify = modify;
    }

    public void setReadType(String readType) {
        mReadType = readType;
    }

    public void setWriteType(String writeType) {
        mWriteType = writeType;
    }
}
