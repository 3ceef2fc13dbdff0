package cn.norvavio.yunkit.model.store;

import cn.norvavio.yunkit.model.YunData;

/**
 * What an object store answered for stored content: its ETag and object key.
 */
public class StoreResult extends YunData {
    private final String mEtag;
    private final String mKey;

    public StoreResult(String etag, String key) {
        mEtag = etag;
        mKey = key;
    }

    public String getEtag() {
        return mEtag;
    }

    public String getKey() {
        return mKey;
    }
}
