package cn.norvavio.yunkit.model.qing;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Plain holder filled through the key annotations on its fields. It does not extend YunData and
 * has no JSON constructor.
 */
public class ExtraInfo {

    @SerializedKey("path")
    @Exported
    public String path;
    @SerializedKey("cropid")
    @Exported
    public String cropid;
    @SerializedKey("fileid")
    @Exported
    public String fileid;
    @SerializedKey("ftype")
    @Exported
    public String ftype;
    @SerializedKey("link_creator")
    @Exported
    public LinkCreator linkCreator;

    @SerializedKey("file_src_type")
    @Exported
    public String fileSrcType;

    @SerializedKey("device_info")
    @Exported
    public DeviceInfo deviceInfo;

    /**
     * Unlike the other fields, this one has no key annotation. Its value comes from setFullPath.
     */
    private String mFullPath;

    public String getFullPath() {
        return mFullPath;
    }

    public void setFullPath(String fullPath) {
        mFullPath = fullPath;
    }

    public static class LinkCreator {

        @SerializedKey("id")
        @Exported
        public String id;
        @SerializedKey("cropid")
        @Exported
        public String cropid;
        @SerializedKey("name")
        @Exported
        public String name;
        @SerializedKey("avator")
        @Exported
        public String avator;
    }

    /**
     * Nested type distinct from the top-level DeviceInfo model in this package. Inside ExtraInfo
     * the name resolves to this one. When unset, mtime is 0 and self is false.
     */
    public static class DeviceInfo {

        @SerializedKey("name")
        @Exported
        public String name;
        @SerializedKey("detail")
        @Exported
        public String detail;
        @SerializedKey("type")
        @Exported
        public String type;
        @SerializedKey("deviceid")
        @Exported
        public String deviceid;

        @SerializedKey("fileid")
        @Exported
        public String fileid;
        @SerializedKey("mtime")
        @Exported
        public long mtime;
        @SerializedKey("self")
        @Exported
        public boolean self;
    }
}
