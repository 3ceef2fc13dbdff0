/*
 * Holds a download result with store, url, file size and a set of checksums. The fields are filled
 * reflectively through their annotations, since the class has no constructors or parsing code of
 * its own.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnivDownloadInfoV5 extends YunData {
    private static final long serialVersionUID = -3411326434069129770L;

    @Expose
    @SerializedName("store")
    public String store;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("fsize")
    public long fsize;
    /**
     * The JSON key is "checksums", plural, while the field is checksum; any digest absent from the
     * JSON stays null.
     */
    @Expose
    @SerializedName("checksums")
    public CheckSum checksum;

    /**
     * Leaves out fsize, so two results that differ only in size print the same.
     */
    @Override
    public String toString() {
        return "UnivDownloadInfoV5{" +
            "store='" + store + '\'' +
            ", url='" + url + '\'' +
            ", checksum=" + checksum +
            '}';
    }

    /**
     * Holds one value per digest algorithm; toString prints a missing one as null.
     */
    public static class CheckSum {
        @Expose
        @SerializedName("md5")
        public String md5;
        @Expose
        @SerializedName("sha1")
        public String sha1;
        @Expose
        @SerializedName("sha224")
        public String sha224;
        @Expose
        @SerializedName("sha256")
        public String sha256;
        @Expose
        @SerializedName("sha384")
        public String sha384;
        @Expose
        @SerializedName("sha512")
        public String sha512;

        @Override
        public String toString() {
            return "CheckSum{" +
                "md5='" + md5 + '\'' +
                ", sha1='" + sha1 + '\'' +
                ", sha224='" + sha224 + '\'' +
                ", sha256='" + sha256 + '\'' +
                ", sha384='" + sha384 + '\'' +
                ", sha512='" + sha512 + '\'' +
                '}';
        }
    }
}
