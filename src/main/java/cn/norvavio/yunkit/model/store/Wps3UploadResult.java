package cn.norvavio.yunkit.model.store;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a wps3 upload: content hash, store key and ETag.
 */
public class Wps3UploadResult extends YunData {
    private final String mSha1;
    private final String mStorekey;
    private final String mEtag;

    public Wps3UploadResult(String sha1, String storekey, String etag) {
        mSha1 = sha1;
        mStorekey = storekey;
        mEtag = etag;
    }

    /**
     * sha1 is required; the ETag is the copied response header, else an "etag" field.
     */
    public static Wps3UploadResult fromJsonObject(JSONObject json) throws JSONException {
        String etag = json.optString("ETag", json.optString("Etag", json.optString("etag")));
        return new Wps3UploadResult(json.getString("sha1"), json.optString("storekey"), etag);
    }

    public String getSha1() {
        return mSha1;
    }

    public String getStorekey() {
        return mStorekey;
    }

    public String getEtag() {
        return mEtag;
    }
}
