package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Has the same access keys as MetaFileAcl except view. It is a separate type, so a change to one
 * is not mirrored in the other.
 */
public class MetaFolderInfo extends YunData {


    @SerializedKey("modify")
    @Exported
    private String mModify;

    @SerializedKey("read_type")
    @Exported
    private String mReadType;

    @SerializedKey("write_type")
    @Exported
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
