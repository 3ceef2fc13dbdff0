/*
 * Read-only view of the response. The etag, key, result and store fields are private with getters
 * only, so in this code they are set solely by key-matched conversion.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 秒传接口返回结果.
 */
public class RapidResult extends YunData {

    @SerializedName("etag")
    @Expose
    private String mETag;

    @SerializedName("key")
    @Expose
    private String mKey;

    @SerializedName("result")
    @Expose
    private String mResult;

    @SerializedName("store")
    @Expose
    private String mStore;

    /**
     * Returns null when the etag key was absent.
     */
    public String getETag() {
        return mETag;
    }

    public String getKey() {
        return mKey;
    }

    public String getResult() {
        return mResult;
    }

    public String getStore() {
        return mStore;
    }

}
