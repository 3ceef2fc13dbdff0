package cn.norvavio.yunkit.model.v5.folderlinks;

import cn.norvavio.yunkit.model.v3.links.LinkCreator;

import unnamed.Exported;
import unnamed.SerializedKey;

public class FolderLinksInfo {
    // "allow_setup":＜bool＞,
    @Exported
    @SerializedKey("allow_setup")
    public boolean allowSetup;

    // "folderinfo": ＜FolderInfo＞
    @Exported
    @SerializedKey("folderinfo")
    public FolderInfo folderInfo;

    // "linkinfo": ＜FolderLinksInfoBean＞
    @Exported
    @SerializedKey("linkinfo")
    public FolderLinksInfoBean linkInfo;

    // "result": ＜string＞
    @Exported
    @SerializedKey("result")
    public String result;


    /**
     * allowSetup prints last, not in declaration order. A null nested object prints as null.
     */
    @Override
    public String toString() {
        return "FolderLinksInfo{" + "folderInfo=" + folderInfo + ", linkInfo=" + linkInfo + ", result='" + result
                + '\'' + ", allowSetup=" + allowSetup + '}';
    }

    /**
     * The primitive fields folderid, groupid, expireTime and downloadPerm read 0 when never
     * assigned, so 0 looks the same as an absent key.
     */
    public static class FolderLinksInfoBean {

        @Exported
        @SerializedKey("sid")
        public String sid;

        @Exported
        @SerializedKey("folderid")
        public long folderid;

        @Exported
        @SerializedKey("link_permission")
        public String linkPermission;

        @Exported
        @SerializedKey("groupid")
        public long groupid;

        @Exported
        @SerializedKey("status")
        public String status;

        @Exported
        @SerializedKey("ranges")
        public String ranges;

        @Exported
        @SerializedKey("expire_time")
        public long expireTime;

        @Exported
        @SerializedKey("link_url")
        public String linkUrl;

        @Exported
        @SerializedKey("download_perm")
        public int downloadPerm;

        @Exported
        @SerializedKey("creator")
        public LinkCreator creator;

        @Override
        public String toString() {
            return "FolderLinksInfoBean{" + "sid='" + sid + '\'' + ", folderid=" + folderid + ", linkPermission='"
                    + linkPermission + '\'' + ", groupid=" + groupid + ", status='" + status + '\'' + ", ranges='"
                    + ranges + '\'' + ", expireTime=" + expireTime + ", linkUrl='" + linkUrl + '\'' + ", downloadPerm="
                    + downloadPerm + ", creator=" + creator + '}';
        }
    }

    public static class FolderInfo {

        @Exported
        @SerializedKey("id")
        public long id;

        @Exported
        @SerializedKey("fname")
        public String fname;

        @Exported
        @SerializedKey("ctime")
        public long ctime;

        @Exported
        @SerializedKey("mtime")
        public long mtime;

        @Override
        public String toString() {
            // With id 5, fname "a" and times unset this gives FolderInfo{id=5, fname='a', ctime=0,
            // mtime=0}. A null fname prints as 'null'.
            return "FolderInfo{" + "id=" + id + ", fname='" + fname + '\'' + ", ctime=" + ctime + ", mtime=" + mtime
                    + '}';
        }
    }
}
