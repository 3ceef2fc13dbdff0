package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

/**
 * Answer of a COS upload; the ETag comes from the response header copied into the JSON.
 */
public class QcosUploadResult extends YunData {
    private final String mEtag;

    public QcosUploadResult(JSONObject json) {
        super(json);
        mEtag = json.optString("ETag", json.optString("Etag"));
    }

    public String getEtag() {
        return mEtag;
    }
}
