package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.qing.HistoryTagInfo;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * There is no constructor here, so every getter returns null until the annotation-driven converter
 * fills the fields.
 */
public class FileHistoryV3Info extends YunData {

    @SerializedKey("modifier")
    @Exported
    private ModifierInfo mModifierInfo;

    @SerializedKey("creator")
    @Exported
    private FileCreatorInfo mCreatorInfo;

    @SerializedKey("device")
    @Exported
    private String mDevice;

    @SerializedKey("history")
    @Exported
    private HistoryV3Info mHistoryInfo;

    @SerializedKey("tag_info")
    @Exported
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

    public static class HistoryV3Info extends HistoryInfo {
        /**
         * The key is "Id" with a capital I. JSON keys are case-sensitive, so "id" would not match.
         */
        @SerializedKey("Id")
        @Exported
        private String mId;

        public String getId() {
            return mId;
        }
    }
}
