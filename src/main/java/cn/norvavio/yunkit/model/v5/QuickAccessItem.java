package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Ids here are Strings, unlike the long ids in MyDeviceFile.
 */
public class QuickAccessItem extends YunData {
    /**
     * Java serialization checks this value, so changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 6235096065524955204L;

    // =========================================
    // =============JSON存储字段=================
    // =========================================

    @SerializedKey("id")
    @Exported
    public String id;
    // 快捷方式文档id
    @SerializedKey("fileid")
    @Exported
    public String fileid;
    @SerializedKey("groupid")
    @Exported
    public String groupid;
    @SerializedKey("type")
    @Exported
    public String type;
    @SerializedKey("ftype")
    @Exported
    public String ftype;
    @SerializedKey("desc")
    @Exported
    public String desc;
    @SerializedKey("url")
    @Exported
    public String url;
    @SerializedKey("star")
    @Exported
    public boolean star;
    @SerializedKey("pos")
    @Exported
    public int pos;
    @SerializedKey("mtime")
    @Exported
    public long mtime;
    @SerializedKey("modifier")
    @Exported
    public Modifier modifier;

    /**
     * Modifier is a plain nested class, not a YunData subclass.
     */
    public static class Modifier {
        @SerializedKey("id")
        @Exported
        public String id;
        @SerializedKey("name")
        @Exported
        public String name;
    }

}
