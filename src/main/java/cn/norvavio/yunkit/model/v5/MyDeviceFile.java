/*
 * Holds one file entry as public fields that a Gson-based converter fills by matching each
 * @SerializedName key, so the Java names and JSON keys are the same here. No code here reads or
 * checks the values. Keys absent from the JSON leave Java defaults: 0, false or null. The nested
 * UserAclBean and RoamingInfoBean come from the user_acl and roaming_info objects and stay null
 * when those objects are missing.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyDeviceFile extends YunData {
    /**
     * Pins the serialization version, so adding or removing fields does not by itself change the
     * stream identity.
     */
    private static final long serialVersionUID = -6992088043682753960L;

    @SerializedName("ctime")
    @Expose
    public long ctime;
    @SerializedName("deleted")
    @Expose
    public boolean deleted;
    @SerializedName("fname")
    @Expose
    public String fname;
    @SerializedName("fsha")
    @Expose
    public String fsha;
    @SerializedName("fsize")
    @Expose
    public long fsize;
    @SerializedName("ftype")
    @Expose
    public String ftype;
    @SerializedName("fver")
    @Expose
    public int fver;
    @SerializedName("groupid")
    @Expose
    public long groupid;
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("mtime")
    @Expose
    public long mtime;
    @SerializedName("parentid")
    @Expose
    public long parentid;
    @SerializedName("store")
    @Expose
    public int store;
    @SerializedName("storeid")
    @Expose
    public String storeid;
    @SerializedName("user_acl")
    @Expose
    public UserAclBean user_acl;
    @SerializedName("roaming_info")
    @Expose
    public RoamingInfoBean roaming_info;
    @SerializedName("secure_guid")
    @Expose
    public String secure_guid;

    /**
     * Holds one int per operation, named by its key. Nothing here fixes which values are allowed,
     * so callers interpret them themselves.
     */
    public static class UserAclBean extends YunData {

        @SerializedName("rename")
        @Expose
        public int rename;
        @SerializedName("delete")
        @Expose
        public int delete;
        @SerializedName("read")
        @Expose
        public int read;
        @SerializedName("update")
        @Expose
        public int update;
        @SerializedName("share")
        @Expose
        public int share;
        @SerializedName("copy")
        @Expose
        public int copy;
        @SerializedName("move")
        @Expose
        public int move;
        @SerializedName("history")
        @Expose
        public int history;
        @SerializedName("download")
        @Expose
        public int download;
        @SerializedName("upload")
        @Expose
        public int upload;
        @SerializedName("new_empty")
        @Expose
        public int new_empty;
        @SerializedName("secret")
        @Expose
        public int secret;
    }


    /**
     * Wraps the single path string taken from the roaming_info object.
     */
    public static class RoamingInfoBean extends YunData {
        @SerializedName("path")
        @Expose
        public String path;


    }

}
