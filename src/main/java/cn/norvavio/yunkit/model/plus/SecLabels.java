package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecLabels extends YunData {

    /**
     * Primitive boolean, so it reads false when not set.
     */
    @SerializedKey("has_default_label")
    @Exported
    public boolean hasDefaultLabel;

    @SerializedKey("labels")
    @Exported
    public List<Labels> labels;

    public static class Labels extends YunData {
        /**
         * Java serialization uses this fixed id to match stored instances. Changing it stops
         * previously serialized Labels from deserializing.
         */
        private static final long serialVersionUID = -4581717725536308480L;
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

        @SerializedKey("update_at")
        @Exported
        public long updateAt;

        @SerializedKey("update_by")
        @Exported
        public String updateBy;
    }
}
