package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecLabel extends YunData {

    @SerializedKey("has_perm_edit")
    @Exported
    public boolean hasPermEdit;

    /**
     * Null when unset. Its fields match SecLabels.Labels except that update_at and update_by are
     * not present here.
     */
    @SerializedKey("label")
    @Exported
    public Label label;

    public static class Label {

        @SerializedKey("description")
        @Exported
        public String description;

        @SerializedKey("id")
        @Exported
        public int id;

        @SerializedKey("level")
        @Exported
        public int level;

        @SerializedKey("name")
        @Exported
        public String name;
    }
}
