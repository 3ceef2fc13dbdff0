/*
 * Mutable set of values for a merge request: a store, key and upload id, the list of parts (each
 * an etag and part number), and a flag mapped to "req_by_internal". Callers fill it through
 * setters, and the @SerializedName keys fix the JSON names used when it is converted.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergeRequest {
    @Expose
    @SerializedName("store")
    private String mStore;

    @Expose
    @SerializedName("key")
    private String mKey;

    @Expose
    @SerializedName("upload_id")
    private String mUploadId;

    @Expose
    @SerializedName("part_infos")
    private List<PartInfo> mPartInfos;

    public boolean isInternal() {
        return mInternal;
    }

    public void setInternal(boolean internal) {
        mInternal = internal;
    }

    /**
     * Declared after its accessors but mapped like the other fields; it stays false until
     * setInternal is called.
     */
    @Expose
    @SerializedName("req_by_internal")
    private boolean mInternal;

    public String getKey() {
        return mKey;
    }

    public List<PartInfo> getPartInfos() {
        return mPartInfos;
    }

    public String getStore() {
        return mStore;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setKey(final String key) {
        mKey = key;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getPartInfos.
     */
    public void setPartInfos(final List<PartInfo> partInfos) {
        mPartInfos = partInfos;
    }

    public void setStore(final String store) {
        mStore = store;
    }

    public void setUploadId(final String uploadId) {
        mUploadId = uploadId;
    }

    public static class PartInfo extends YunData {
        @Expose
        @SerializedName("etag")
        private String mEtag;
        @Expose
        @SerializedName("part_number")
        private long mPartNumber;

        public String getEtag() {
            return mEtag;
        }

        public long getPartNumber() {
            return mPartNumber;
        }

        public void setEtag(final String etag) {
            mEtag = etag;
        }

        public void setPartNumber(final long partNumber) {
            mPartNumber = partNumber;
        }
    }
}
