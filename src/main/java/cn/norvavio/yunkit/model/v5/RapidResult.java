package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 秒传接口返回结果.
 */
public class RapidResult extends YunData {

    /**
     * No setters are defined, so callers can only read these fields.
     */
    @SerializedKey("etag")
    @Exported
    private String mETag;

    @SerializedKey("key")
    @Exported
    private String mKey;

    @SerializedKey("result")
    @Exported
    private String mResult;

    /**
     * store is a String here but an int in MyDeviceFile.
     */
    @SerializedKey("store")
    @Exported
    private String mStore;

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
