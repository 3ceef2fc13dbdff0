/*
 * Holds a batch secure-file reply: a result string and, under the JSON key data, a list of
 * per-file records. Each SecureFileResult carries two long time values, a numeric file id, an fsha
 * string, a secure_guid string and an int source, reached through plain getters and setters.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BatchSecureFileInfo extends YunData {
    @SerializedName("result")
    @Expose
    private String result;

    /**
     * The Java name differs from the JSON key data; only the annotation string decides the wire
     * name.
     */
    @SerializedName("data")
    @Expose
    private List<SecureFileResult> secureFileResults;

    public String getResult() {
        return result;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object;
     * it is null until set.
     */
    public List<SecureFileResult> getSecureFileResults() {
        return secureFileResults;
    }

    public void setResult(final String result) {
        this.result = result;
    }

    public void setSecureFileResults(
            final List<SecureFileResult> secureFileResults) {
        this.secureFileResults = secureFileResults;
    }

    /**
     * Unlike the outer type, this nested class does not extend YunData.
     */
    public static class SecureFileResult {
        @SerializedName("ctime")
        @Expose
        private long ctime;

        /**
         * Held as a long, unlike the string file ids used elsewhere in this package.
         */
        @SerializedName("fileid")
        @Expose
        private long fileId;

        @SerializedName("fsha")
        @Expose
        private String fsha;

        @SerializedName("mtime")
        @Expose
        private long mtime;

        @SerializedName("secure_guid")
        @Expose
        private String secureGuid;

        @SerializedName("source")
        @Expose
        private int source;

        public long getCtime() {
            return ctime;
        }

        public long getFileId() {
            return fileId;
        }

        public String getFsha() {
            return fsha;
        }

        public long getMtime() {
            return mtime;
        }

        public String getSecureGuid() {
            return secureGuid;
        }

        public int getSource() {
            return source;
        }

        public void setCtime(final long ctime) {
            this.ctime = ctime;
        }

        public void setFileId(final long fileId) {
            this.fileId = fileId;
        }

        public void setFsha(final String fsha) {
            this.fsha = fsha;
        }

        public void setMtime(final long mtime) {
            this.mtime = mtime;
        }

        public void setSecureGuid(final String secureGuid) {
            this.secureGuid = secureGuid;
        }

        public void setSource(final int source) {
            this.source = source;
        }
    }
}
