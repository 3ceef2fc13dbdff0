/*
 * Gson-mapped holder for a file's extra details: path, corp and file IDs, type, source type, the
 * link creator and the device the file came from. Unlike the other models it has no JSON
 * constructor and does not extend YunData. Its fields are public and mutable, and they are mapped
 * by their Gson annotations.
 */
package cn.norvavio.yunkit.model.qing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraInfo {

    @SerializedName("path")
    @Expose
    public String path;
    @SerializedName("cropid")
    @Expose
    public String cropid;
    @SerializedName("fileid")
    @Expose
    public String fileid;
    @SerializedName("ftype")
    @Expose
    public String ftype;
    @SerializedName("link_creator")
    @Expose
    public LinkCreator linkCreator;

    @SerializedName("file_src_type")
    @Expose
    public String fileSrcType;

    @SerializedName("device_info")
    @Expose
    public DeviceInfo deviceInfo;

    /**
     * Carries no Gson annotations, unlike the other fields, and is set through setFullPath.
     */
    private String mFullPath;

    public String getFullPath() {
        return mFullPath;
    }

    public void setFullPath(String fullPath) {
        mFullPath = fullPath;
    }

    public static class LinkCreator {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("cropid")
        @Expose
        public String cropid;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("avator")
        @Expose
        public String avator;
    }

    /**
     * Inside ExtraInfo this nested class shadows the package's top-level DeviceInfo, so the
     * deviceInfo field above has this nested type.
     */
    public static class DeviceInfo {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("detail")
        @Expose
        public String detail;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("deviceid")
        @Expose
        public String deviceid;

        @SerializedName("fileid")
        @Expose
        public String fileid;
        @SerializedName("mtime")
        @Expose
        public long mtime;
        @SerializedName("self")
        @Expose
        public boolean self;
    }
}
