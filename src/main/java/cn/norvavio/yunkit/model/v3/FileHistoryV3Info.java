/*
 * Describes one entry in a file's version history: the modifier, the creator, the device, the
 * history record and its tag info. There is no parsing code here; the fields are mapped through
 * Gson annotations and read through getters.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.HistoryTagInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileHistoryV3Info extends YunData {

    @SerializedName("modifier")
    @Expose
    private ModifierInfo mModifierInfo;

    @SerializedName("creator")
    @Expose
    private FileCreatorInfo mCreatorInfo;

    @SerializedName("device")
    @Expose
    private String mDevice;

    @SerializedName("history")
    @Expose
    private HistoryV3Info mHistoryInfo;

    @SerializedName("tag_info")
    @Expose
    HistoryTagInfo mHistoryTagInfo;

    public FileCreatorInfo getCreatorInfo() {
        return mCreatorInfo;
    }

    public String getDevice() {
        return mDevice;
    }

    public HistoryV3Info getHistoryInfo() {
        return mHistoryInfo;
    }

    public HistoryTagInfo getHistoryTagInfo() {
        return mHistoryTagInfo;
    }

    public ModifierInfo getModifierInfo() {
        return mModifierInfo;
    }

    /**
     * Extends the shared history record with an identifier, which is read from the capitalised key
     * "Id".
     */
    public static class HistoryV3Info extends HistoryInfo {
        @SerializedName("Id")
        @Expose
        private String mId;

        public String getId() {
            return mId;
        }
    }
}
