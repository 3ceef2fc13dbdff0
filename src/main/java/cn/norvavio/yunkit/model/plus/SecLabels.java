/*
 * Gson-mapped list of labels plus a flag for whether a default label exists; the list is null, not
 * empty, when the labels key is missing.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecLabels extends YunData {

    @SerializedName("has_default_label")
    @Expose
    public boolean hasDefaultLabel;

    @SerializedName("labels")
    @Expose
    public List<Labels> labels;

    /**
     * Extends YunData, unlike SecLabel.Label, and adds update_at as a long so large numeric values
     * fit.
     */
    public static class Labels extends YunData {
        private static final long serialVersionUID = -4581717725536308480L;
        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("id")
        @Expose
        public int id;

        @SerializedName("level")
        @Expose
        public int level;

        @SerializedName("name")
        @Expose
        public String name;

        @SerializedName("update_at")
        @Expose
        public long updateAt;

        @SerializedName("update_by")
        @Expose
        public String updateBy;
    }
}
