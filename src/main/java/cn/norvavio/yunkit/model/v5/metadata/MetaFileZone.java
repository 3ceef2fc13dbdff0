/*
 * Models the "file_zone" section, which places the file's stored content by bucket, region and
 * vendor. The three strings are copied straight from the response with no checks, and each getter
 * returns null when its key is missing.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaFileZone extends YunData {

    @SerializedName("bucket")
    @Expose
    private String mBucket;

    @SerializedName("region")
    @Expose
    private String mRegion;

    @SerializedName("vendor")
    @Expose
    private String mVendor;

    public String getBucket() {
        return mBucket;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getVendor() {
        return mVendor;
    }

    public void setBucket(String bucket) {
        mBucket = bucket;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public void setVendor(String vendor) {
        mVendor = vendor;
    }

}
