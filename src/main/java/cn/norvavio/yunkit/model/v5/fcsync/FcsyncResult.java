/*
 * Holds an fcsync response: an ok string, an upload id and a nested Upload. The Upload carries two
 * digests, a patch upload URL and size limit, a version number, and a base metadata URL, key and
 * checksums. Every field in both classes is final and set only through a constructor, and the
 * getters return the fields unchanged.
 */
package cn.norvavio.yunkit.model.v5.fcsync;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcsyncResult extends YunData {
    @Expose
    @SerializedName("ok")
    private final String mOk;
    @Expose
    @SerializedName("fcsync_upload")
    private final Upload mFcsyncUpload;
    @Expose
    @SerializedName("upload_id")
    private final String mUploadId;

    /**
     * Groups the patch-upload parameters. Its references are final, but the Checksums object it
     * holds is the one passed in, not a copy.
     */
    public static class Upload extends YunData {
        @Expose
        @SerializedName("base_digest")
        private final String mBaseDigest;
        @Expose
        @SerializedName("patch_upload_url")
        private final String mPatchUploadUrl;
        @Expose
        @SerializedName("patch_max_size")
        private final long mPatchMaxSize;
        @Expose
        @SerializedName("fcsync_version")
        private final int mFcsyncVersion;
        @Expose
        @SerializedName("base_metadata_url")
        private final String mBaseMetadataUrl;
        @Expose
        @SerializedName("base_metadata_key")
        private final String mBaseMetadataKey;
        @Expose
        @SerializedName("base_metadata_checksums")
        private final Checksums mBaseMetadataChecksums;
        @Expose
        @SerializedName("full_digest")
        private final String mFullDigest;

        /**
         * Arguments are stored in declaration order. baseDigest and patchUploadUrl form one
         * adjacent String pair, and baseMetadataUrl and baseMetadataKey form another, so swapping
         * either pair still compiles but stores the wrong values.
         */
        public Upload(String baseDigest, String patchUploadUrl, long patchMaxSize, int fcsyncVersion, String baseMetadataUrl, String baseMetadataKey, Checksums baseMetadataChecksums, String fullDigest) {
            this.mBaseDigest = baseDigest;
            this.mPatchUploadUrl = patchUploadUrl;
            this.mPatchMaxSize = patchMaxSize;
            this.mFcsyncVersion = fcsyncVersion;
            this.mBaseMetadataUrl = baseMetadataUrl;
            this.mBaseMetadataKey = baseMetadataKey;
            this.mBaseMetadataChecksums = baseMetadataChecksums;
            this.mFullDigest = fullDigest;
        }

        public String getBaseDigest() {
            return this.mBaseDigest;
        }

        public Checksums getBaseMetadataChecksums() {
            return this.mBaseMetadataChecksums;
        }

        public String getBaseMetadataKey() {
            return this.mBaseMetadataKey;
        }

        public String getBaseMetadataUrl() {
            return this.mBaseMetadataUrl;
        }

        public int getFcsyncVersion() {
            return this.mFcsyncVersion;
        }

        public String getFullDigest() {
            return this.mFullDigest;
        }

        public long getPatchMaxSize() {
            return this.mPatchMaxSize;
        }

        public String getPatchUploadUrl() {
            return this.mPatchUploadUrl;
        }
    }

    /**
     * ok is a string, not a boolean. ok and uploadId are both strings with the Upload between
     * them, so callers must keep this argument order.
     */
    public FcsyncResult(String ok, Upload fcsyncUpload, String uploadId) {
        this.mOk = ok;
        this.mFcsyncUpload = fcsyncUpload;
        this.mUploadId = uploadId;
    }

    public Upload getFcsyncUpload() {
        return this.mFcsyncUpload;
    }

    public String getOk() {
        return this.mOk;
    }

    public String getUploadId() {
        return this.mUploadId;
    }
}
