package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Payload of HistoryUsedSpaceInfoV7, with one FileSpaceInfo for each entry in "items".
 */
public class UsedSpaceInfoV7 extends YunData{
    @Exported
    @SerializedKey("items")
    private FileSpaceInfo[] mFileSpaceInfos;

    public FileSpaceInfo[] getFileSpaceInfos() {
        return mFileSpaceInfos;
    }

    public void setFileSpaceInfos(FileSpaceInfo[] fileSpaceInfos) {
        mFileSpaceInfos = fileSpaceInfos;
    }
}
