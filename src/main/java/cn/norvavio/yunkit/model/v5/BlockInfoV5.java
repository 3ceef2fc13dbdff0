/*
 * Holds a block-upload setup reply: a result string, a key, a store name, an upload id, a list of
 * rapid-upload checksums and a nested Limit. Limit carries three long bounds read from max_parts,
 * max_part_size and min_part_size. All fields are private with plain getters and setters, and the
 * JSON keys come from the @SerializedName strings, not the field names.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockInfoV5 extends YunData {
    /**
     * The list arrives under rapid_upload_checksums; the getter returns it without copying, and it
     * is null when the key is absent.
     */
    @SerializedName("rapid_upload_checksums")
    @Expose
    private List<String> mChecksums;
    @SerializedName("key")
    @Expose
    private String mKey;
    /**
     * Null when the reply has no limit object, so callers must check it before reading its bounds.
     */
    @SerializedName("limit")
    @Expose
    private Limit mLimit;
    @SerializedName("result")
    @Expose
    private String mResult;
    @SerializedName("store")
    @Expose
    private String mStore;
    @SerializedName("upload_id")
    @Expose
    private String mUploadId;

    public List<String> getChecksums() {
        return mChecksums;
    }

    public String getKey() {
        return mKey;
    }

    public Limit getLimit() {
        return mLimit;
    }

    public String getResult() {
        return mResult;
    }

    public String getStore() {
        return mStore;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setChecksums(List<String> checksums) {
        mChecksums = checksums;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setLimit(Limit limit) {
        mLimit = limit;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public void setStore(String store) {
        mStore = store;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public static class Limit extends YunData {
        /**
         * Read from max_parts, though the getter is named getMaxPart in the singular; a missing
         * key leaves 0.
         */
        @SerializedName("max_parts")
        @Expose
        private long mMaxPart;
        @SerializedName("max_part_size")
        @Expose
        private long mMaxPartSize;
        @SerializedName("min_part_size")
        @Expose
        private long mMinPartSize;

        public long getMaxPart() {
            return mMaxPart;
        }

        public long getMaxPartSize() {
            return mMaxPartSize;
        }

        public long getMinPartSize() {
            return mMinPartSize;
        }

        public void setMaxPart(long maxPart) {
            mMaxPart = maxPart;
        }

        public void setMaxPartSize(long maxPartSize) {
            mMaxPartSize = maxPartSize;
        }

        public void setMinPartSize(long minPartSize) {
            mMinPartSize = minPartSize;
        }
    }


}
