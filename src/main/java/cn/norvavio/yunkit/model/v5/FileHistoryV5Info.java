package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v3.HistoryInfo;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FileHistoryV5Info extends YunData {

    @SerializedKey("historyId")
    @Exported
    private long mHistoryId;

    @SerializedKey("fileInfo")
    @Exported
    private HistoryInfo mHistoryInfo;

    @SerializedKey("result")
    @Exported
    private String mResult;

    /**
     * The primitive id is boxed on return, so this never returns null.
     */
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
     * Passing null throws NullPointerException when it is unboxed into the primitive field.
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
