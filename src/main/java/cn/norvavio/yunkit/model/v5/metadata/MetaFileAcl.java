/*
 * Models the "file_acl" section of a file-metadata response as four strings, kept exactly as the
 * server sent them; nothing here parses or checks their values.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaFileAcl extends YunData {

    @SerializedName("modify")
    @Expose
    private String mModify;

    @SerializedName("read_type")
    @Expose
    private String mReadType;

    /**
     * "view" appears only here, while MetaFolderInfo carries the other three keys with the same
     * types.
     */
    @SerializedName("view")
    @Expose
    private String mView;

    @SerializedName("write_type")
    @Expose
    private String mWriteType;

    public String getModify() {
        return mModify;
    }

    public String getReadType() {
        return mReadType;
    }

    public String getView() {
        return mView;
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

    public void setView(String view) {
        mView = view;
    }

    public void setWriteType(String writeType) {
        mWriteType = writeType;
    }

}
