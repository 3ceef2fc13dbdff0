/*
 * Holds one history entry: its id, the file details as a HistoryInfo, and a result string. Gson
 * fills these from "historyId", "fileInfo" and "result", and the setters can change them.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.HistoryInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileHistoryV5Info extends YunData {

    @SerializedName("historyId")
    @Expose
    private long mHistoryId;

    @SerializedName("fileInfo")
    @Expose
    private HistoryInfo mHistoryInfo;

    @SerializedName("result")
    @Expose
    private String mResult;

    public Long getHistoryId() {
        return mHistoryId;
    }

    public HistoryInfo getHistoryInfo() {
        return mHistoryInfo;
    }

    public String getResult() {
        return mResult;
    }

    /**
     * The id is stored as a primitive long, so passing null unboxes and throws
     * NullPointerException; the getter boxes it again and never returns null.
     */
    public void setHistoryId(Long historyId) {
        mHistoryId = historyId;
    }

    public void setHistoryInfo(HistoryInfo historyInfo) {
        mHistoryInfo = historyInfo;
    }

    public void setResult(String result) {
        mResult = result;
    }
}
