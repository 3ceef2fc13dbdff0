/*
 * An upload request that adds a single hash string, sent under the key hash, to the shared base
 * fields.
 */
package cn.norvavio.yunkit.model.v5;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockRequest extends BaseUploadRequest {

    @SerializedName("hash")
    @Expose
    private String mHash;

    public String getHash() {
        return mHash;
    }

    public void setHash(String hash) {
        mHash = hash;
    }
}
