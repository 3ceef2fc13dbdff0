package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UnivDownloadInfoV5 extends YunData {
    private static final long serialVersionUID = -3411326434069129770L;

    @Exported
    @SerializedKey("store")
    public String store;
    @Exported
    @SerializedKey("url")
    public String url;
    @Exported
    @SerializedKey("fsize")
    public long fsize;
    /**
     * The JSON key is plural "checksums"; the field is singular.
     */
    @Exported
    @SerializedKey("checksums")
    public CheckSum checksum;

    @Override
    public String toString() {
        // Null strings print as the text null inside quotes, e.g. store='null'.
        return "UnivDownloadInfoV5{" +
            "store='" + store + '\'' +
            ", url='" + url + '\'' +
            ", checksum=" + checksum +
            '}';
    }

    /**
     * One digest per algorithm. Any digest the JSON lacks stays null.
     */
    public static class CheckSum {
        @Exported
        @SerializedKey("md5")
        public String md5;
        @Exported
        @SerializedKey("sha1")
        public String sha1;
        @Exported
        @SerializedKey("sha224")
        public String sha224;
        @Exported
        @SerializedKey("sha256")
        public String sha256;
        @Exported
        @SerializedKey("sha384")
        public String sha384;
        @Exported
        @SerializedKey("sha512")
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
