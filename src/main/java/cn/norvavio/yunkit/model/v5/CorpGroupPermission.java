/*
 * Carries a group's per-operation permissions, which Gson reads from the "corp_group_perm" object
 * into a nested bean of int fields, one per operation such as copy, delete, download, share and
 * upload.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorpGroupPermission extends YunData {

    /**
     * A plain bean, not a YunData subclass. Gson fills each int from the key named in its
     * annotation, and a key absent from the JSON leaves that field at 0.
     */
    public static class CorpGroupPermBean {
        @SerializedName("copy")
        @Expose
        public int copy;
        @SerializedName("delete")
        @Expose
        public int delete;
        @SerializedName("download")
        @Expose
        public int download;
        @SerializedName("history")
        @Expose
        public int history;
        @SerializedName("move")
        @Expose
        public int move;
        @SerializedName("new_empty")
        @Expose
        public int newEmpty;
        @SerializedName("read")
        @Expose
        public int read;
        @SerializedName("rename")
        @Expose
        public int rename;
        @SerializedName("saveas")
        @Expose
        public int saveas;
        @SerializedName("share")
        @Expose
        public int share;
        @SerializedName("update")
        @Expose
        public int update;
        @SerializedName("upload")
        @Expose
        public int upload;
    }

    @SerializedName("corp_group_perm")
    @Expose
    public CorpGroupPermBean corpGroupPerm;
}
