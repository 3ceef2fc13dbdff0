package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Request body for merging uploaded parts, filled through setters. Every field stays null or false
 * until set.
 */
public class MergeRequest {
    @Exported
    @SerializedKey("store")
    private String mStore;

    @Exported
    @SerializedKey("key")
    private String mKey;

    @Exported
    @SerializedKey("upload_id")
    private String mUploadId;

    @Exported
    @SerializedKey("part_infos")
    private List<PartInfo> mPartInfos;

    public boolean isInternal() {
        return mInternal;
    }

    public void setInternal(boolean internal) {
        mInternal = internal;
    }

    /**
     * Serialized as req_by_internal. It stays false when setInternal is never called.
     */
    @Exported
    @SerializedKey("req_by_internal")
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

    public void setPartInfos(final List<PartInfo> partInfos) {
        // The list is stored as given, not copied, so later changes to it show up in the request.
        // Nothing here sorts or checks the parts.
        mPartInfos = partInfos;
    }

    public void setStore(final String store) {
        mStore = store;
    }

    public void setUploadId(final String uploadId) {
        mUploadId = uploadId;
    }

    public static class PartInfo extends YunData {
        @Exported
        @SerializedKey("etag")
        private String mEtag;
        @Exported
        @SerializedKey("part_number")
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
