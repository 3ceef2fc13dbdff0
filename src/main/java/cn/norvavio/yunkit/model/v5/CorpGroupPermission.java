package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CorpGroupPermission extends YunData {

    /**
     * Each permission is a raw int taken as received; this class checks no range and gives the
     * values no meaning.
     */
    public static class CorpGroupPermBean {
        @SerializedKey("copy")
        @Exported
        public int copy;
        @SerializedKey("delete")
        @Exported
        public int delete;
        @SerializedKey("download")
        @Exported
        public int download;
        @SerializedKey("history")
        @Exported
        public int history;
        @SerializedKey("move")
        @Exported
        public int move;
        @SerializedKey("new_empty")
        @Exported
        public int newEmpty;
        @SerializedKey("read")
        @Exported
        public int read;
        @SerializedKey("rename")
        @Exported
        public int rename;
        @SerializedKey("saveas")
        @Exported
        public int saveas;
        @SerializedKey("share")
        @Exported
        public int share;
        @SerializedKey("update")
        @Exported
        public int update;
        @SerializedKey("upload")
        @Exported
        public int upload;
    }

    /**
     * Stays null unless the converter finds "corp_group_perm" in the input.
     */
    @SerializedKey("corp_group_perm")
    @Exported
    public CorpGroupPermBean corpGroupPerm;
}
