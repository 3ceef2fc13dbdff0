/*
 * Holds a folder-link response decoded by Gson: a setup flag, the folder's details, the link's
 * details and a result string. The two nested static classes give the shapes of the "folderinfo"
 * and "linkinfo" objects. Fields are public and filled by reflection, so nothing checks them. A
 * missing key leaves a nested object null, a number 0 and the flag false. Each toString builds a
 * one-line dump that calls the nested toString methods.
 */
package cn.norvavio.yunkit.model.v5.folderlinks;

import cn.norvavio.yunkit.model.v3.links.LinkCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderLinksInfo {
    // "allow_setup":＜bool＞,
    @Expose
    @SerializedName("allow_setup")
    public boolean allowSetup;

    // "folderinfo": ＜FolderInfo＞
    @Expose
    @SerializedName("folderinfo")
    public FolderInfo folderInfo;

    // "linkinfo": ＜FolderLinksInfoBean＞
    @Expose
    @SerializedName("linkinfo")
    public FolderLinksInfoBean linkInfo;

    // "result": ＜string＞
    @Expose
    @SerializedName("result")
    public String result;


    @Override
    public String toString() {
        // Prints folderInfo and linkInfo first, not in field order; a null nested object prints as
        // "null" rather than throwing.
        return "FolderLinksInfo{" + "folderInfo=" + folderInfo + ", linkInfo=" + linkInfo + ", result='" + result
                + '\'' + ", allowSetup=" + allowSetup + '}';
    }

    /**
     * Shape of "linkinfo". Its creator reuses the LinkCreator model from the v3 links package, so
     * a change to that class alters how this object parses.
     */
    public static class FolderLinksInfoBean {

        @Expose
        @SerializedName("sid")
        public String sid;

        @Expose
        @SerializedName("folderid")
        public long folderid;

        @Expose
        @SerializedName("link_permission")
        public String linkPermission;

        @Expose
        @SerializedName("groupid")
        public long groupid;

        @Expose
        @SerializedName("status")
        public String status;

        @Expose
        @SerializedName("ranges")
        public String ranges;

        /**
         * Kept as the raw number from the response with no unit conversion here; 0 also results
         * when the key is missing.
         */
        @Expose
        @SerializedName("expire_time")
        public long expireTime;

        @Expose
        @SerializedName("link_url")
        public String linkUrl;

        @Expose
        @SerializedName("download_perm")
        public int downloadPerm;

        @Expose
        @SerializedName("creator")
        public LinkCreator creator;

        @Override
        public String toString() {
            return "FolderLinksInfoBean{" + "sid='" + sid + '\'' + ", folderid=" + folderid + ", linkPermission='"
                    + linkPermission + '\'' + ", groupid=" + groupid + ", status='" + status + '\'' + ", ranges='"
                    + ranges + '\'' + ", expireTime=" + expireTime + ", linkUrl='" + linkUrl + '\'' + ", downloadPerm="
                    + downloadPerm + ", creator=" + creator + '}';
        }
    }

    /**
     * Shape of "folderinfo"; the times stay raw longs as sent.
     */
    public static class FolderInfo {

        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("fname")
        public String fname;

        @Expose
        @SerializedName("ctime")
        public long ctime;

        @Expose
        @SerializedName("mtime")
        public long mtime;

        @Override
        public String toString() {
            return "FolderInfo{" + "id=" + id + ", fname='" + fname + '\'' + ", ctime=" + ctime + ", mtime=" + mtime
                    + '}';
        }
    }
}
