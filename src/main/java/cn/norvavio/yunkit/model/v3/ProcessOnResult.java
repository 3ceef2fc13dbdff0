package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ProcessOnResult extends YunData {
    @Exported
    @SerializedKey("result")
    public final String mResult;
    @Exported
    @SerializedKey("url")
    public final String mUrl;

    /**
     * Arguments come as url then result, the reverse of the field declaration order.
     */
    public ProcessOnResult(String url, String result) {
        this.mUrl = url;
        this.mResult = result;
    }

    public String getResult() {
        return mResult;
    }

    public String getUrl() {
        return mUrl;
    }
}
