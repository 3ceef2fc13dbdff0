package cn.norvavio.yunkit.model.v5.fcsync;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hex digests of one piece of content.
 */
public class Checksums extends YunData {
    @Expose
    @SerializedName("md5")
    private final String mMd5;
    @Expose
    @SerializedName("sha1")
    private final String mSha1;
    @Expose
    @SerializedName("sha256")
    private final String mSha256;

    public Checksums(String md5, String sha1, String sha256) {
        mMd5 = md5;
        mSha1 = sha1;
        mSha256 = sha256;
    }

    public String getSha1() {
        return mSha1;
    }
}
