/*
 * Holds one quick-access entry as public fields filled by key matching, with the nested Modifier
 * read from the modifier object. QuickAccessItems holds a list of these and QuickAccessItemResult
 * wraps one. Nothing here validates the values.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickAccessItem extends YunData {
    /**
     * Pins the serialization version so that field changes alone do not alter the stream identity.
     */
    private static final long serialVersionUID = 6235096065524955204L;

    // =========================================
    // =============JSON存储字段=================
    // =========================================

    @SerializedName("id")
    @Expose
    public String id;
    // 快捷方式文档id
    @SerializedName("fileid")
    @Expose
    public String fileid;
    @SerializedName("groupid")
    @Expose
    public String groupid;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("ftype")
    @Expose
    public String ftype;
    @SerializedName("desc")
    @Expose
    public String desc;
    @SerializedName("url")
    @Expose
    public String url;
    /**
     * A missing star key reads as false and a missing pos as 0, so these defaults cannot be told
     * apart from sent values.
     */
    @SerializedName("star")
    @Expose
    public boolean star;
    @SerializedName("pos")
    @Expose
    public int pos;
    @SerializedName("mtime")
    @Expose
    public long mtime;
    @SerializedName("modifier")
    @Expose
    public Modifier modifier;

    /**
     * Plain nested holder that does not extend YunData; the field stays null when the modifier key
     * is absent.
     */
    public static class Modifier {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
    }

}
