package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Ids here (id, groupid, parentid) are longs, while PathsInfo.PathBean and QuickAccessItem hold
 * file and group ids as Strings, so values must be converted when passed between them.
 */
public class MyDeviceFile extends YunData {
    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -6992088043682753960L;

    @SerializedKey("ctime")
    @Exported
    public long ctime;
    @SerializedKey("deleted")
    @Exported
    public boolean deleted;
    @SerializedKey("fname")
    @Exported
    public String fname;
    @SerializedKey("fsha")
    @Exported
    public String fsha;
    @SerializedKey("fsize")
    @Exported
    public long fsize;
    @SerializedKey("ftype")
    @Exported
    public String ftype;
    @SerializedKey("fver")
    @Exported
    public int fver;
    @SerializedKey("groupid")
    @Exported
    public long groupid;
    @SerializedKey("id")
    @Exported
    public long id;
    @SerializedKey("mtime")
    @Exported
    public long mtime;
    @SerializedKey("parentid")
    @Exported
    public long parentid;
    @SerializedKey("store")
    @Exported
    public int store;
    @SerializedKey("storeid")
    @Exported
    public String storeid;
    @SerializedKey("user_acl")
    @Exported
    public UserAclBean user_acl;
    /**
     * Both nested objects use their own YunData subclasses declared below.
     */
    @SerializedKey("roaming_info")
    @Exported
    public RoamingInfoBean roaming_info;
    @SerializedKey("secure_guid")
    @Exported
    public String secure_guid;

    /**
     * Each permission is held as an int rather than a boolean.
     */
    public static class UserAclBean extends YunData {

        @SerializedKey("rename")
        @Exported
        public int rename;
        @SerializedKey("delete")
        @Exported
        public int delete;
        @SerializedKey("read")
        @Exported
        public int read;
        @SerializedKey("update")
        @Exported
        public int update;
        @SerializedKey("share")
        @Exported
        public int share;
        @SerializedKey("copy")
        @Exported
        public int copy;
        @SerializedKey("move")
        @Exported
        public int move;
        @SerializedKey("history")
        @Exported
        public int history;
        @SerializedKey("download")
        @Exported
        public int download;
        @SerializedKey("upload")
        @Exported
        public int upload;
        @SerializedKey("new_empty")
        @Exported
        public int new_empty;
        @SerializedKey("secret")
        @Exported
        public int secret;
    }


    public static class RoamingInfoBean extends YunData {
        @SerializedKey("path")
        @Exported
        public String path;


    }

}
