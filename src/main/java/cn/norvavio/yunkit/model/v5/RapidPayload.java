/*
 * Bundles a file's size with its md5 and sha-family digests for the tool named in the class
 * comment. Fields are private: they are filled or written by key matching under names like md5 and
 * size, and reached through plain getters and setters. clone lets a caller copy a payload before
 * changing it.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 秒传工具会用到的文件信息封装类
 */

public class RapidPayload extends YunData implements Cloneable {

    @SerializedName("md5")
    @Expose
    private String mMd5;

    @SerializedName("sha1")
    @Expose
    private String mSha1;

    @SerializedName("sha224")
    @Expose
    private String mSha224;

    @SerializedName("sha256")
    @Expose
    private String mSha256;

    @SerializedName("sha384")
    @Expose
    private String mSha384;

    @SerializedName("sha512")
    @Expose
    private String mSha512;

    @SerializedName("size")
    @Expose
    private long mSize;

    /**
     * Copies through super.clone(). The fields declared here are Strings and a long, so setters
     * called on the copy leave the original's values unchanged. A CloneNotSupportedException
     * yields null, so callers should check the result.
     */
    @Override
    public RapidPayload clone() {
        try {
            return (RapidPayload) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getMd5() {
        return mMd5;
    }

    public String getSha1() {
        return mSha1;
    }

    public String getSha224() {
        return mSha224;
    }

    public String getSha256() {
        return mSha256;
    }

    public String getSha384() {
        return mSha384;
    }

    public String getSha512() {
        return mSha512;
    }

    public long getSize() {
        return mSize;
    }

    /**
     * The setters store values unchanged; nothing checks that a digest has its algorithm's length
     * or that size is non-negative.
     */
    public void setMd5(final String md5) {
        mMd5 = md5;
    }

    public void setSha1(final String sha1) {
        mSha1 = sha1;
    }

    public void setSha224(final String sha224) {
        mSha224 = sha224;
    }

    public void setSha256(final String sha256) {
        mSha256 = sha256;
    }

    public void setSha384(final String sha384) {
        mSha384 = sha384;
    }

    public void setSha512(final String sha512) {
        mSha512 = sha512;
    }

    public void setSize(final long size) {
        mSize = size;
    }

}
