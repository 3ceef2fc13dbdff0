/*
 * Holds the items array of a used-space reply, one FileSpaceInfo per subject entry. Gson fills it
 * through @Expose, and it stays null when items is absent.
 */
package cn.norvavio.yunkit.model.v7.history;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsedSpaceInfoV7 extends YunData{
    @Expose
    @SerializedName("items")
    private FileSpaceInfo[] mFileSpaceInfos;

    public FileSpaceInfo[] getFileSpaceInfos() {
        return mFileSpaceInfos;
    }

    public void setFileSpaceInfos(FileSpaceInfo[] fileSpaceInfos) {
        mFileSpaceInfos = fileSpaceInfos;
    }
}
