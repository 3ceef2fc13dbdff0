package cn.norvavio.yunkit.model.store;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an OBS upload; the ETag comes from the response header copied into the JSON.
 */
public class ObsUpload extends YunData {
    private final String mETag;

    public ObsUpload(JSONObject json) throws JSONException {
        super(json);
        String etag = json.optString("ETag", json.optString("Etag"));
        if (etag.isEmpty()) {
            throw new JSONException("no ETag in OBS answer");
        }
        mETag = etag;
    }

    public String getETag() {
        return mETag;
    }
}
