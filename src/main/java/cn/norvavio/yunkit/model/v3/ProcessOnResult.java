/*
 * Immutable pair of a result string and a URL, bound to the "result" and "url" keys, with getters.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessOnResult extends YunData {
    @Expose
    @SerializedName("result")
    public final String mResult;
    @Expose
    @SerializedName("url")
    public final String mUrl;

    /**
     * Takes the url first and the result second, the reverse of the field order.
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
