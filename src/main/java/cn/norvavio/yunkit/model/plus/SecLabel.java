/*
 * Pairs a permission flag with one nested Label mapped by Gson; Label uses the same JSON keys as
 * SecLabels.Labels minus the update fields, but it is a separate type.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecLabel extends YunData {

    @SerializedName("has_perm_edit")
    @Expose
    public boolean hasPermEdit;

    @SerializedName("label")
    @Expose
    public Label label;

    public static class Label {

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
    }
}
