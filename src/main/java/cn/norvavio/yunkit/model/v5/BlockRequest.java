package cn.norvavio.yunkit.model.v5;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Upload request that also sends the content hash under the key hash.
 */
public class BlockRequest extends BaseUploadRequest {

    @SerializedKey("hash")
    @Exported
    private String mHash;

    public String getHash() {
        return mHash;
    }

    public void setHash(String hash) {
        mHash = hash;
    }
}
