/*
 * Holds seven role settings as strings: copy content, move, new empty, save as, rename, share and
 * upload. The parent field holds the same seven for the nested object under the parent key. Gson
 * binds each field to its snake_case key, and a missing key leaves the field null. The outer class
 * and ParentSetting declare identical keys, so an edit to a key in one should be mirrored in the
 * other to keep the shapes matching.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancedSettingResult extends YunData {
    @Expose
    @SerializedName("copy_content_role")
    public String copyContentRole;

    @Expose
    @SerializedName("move_role")
    public String moveRole;

    @Expose
    @SerializedName("newempty_role")
    public String newEmptyRole;

    @Expose
    @SerializedName("saveas_role")
    public String saveAsRole;

    @Expose
    @SerializedName("rename_role")
    public String renameRole;

    @Expose
    @SerializedName("share_role")
    public String shareRole;

    @Expose
    @SerializedName("upload_role")
    public String uploadRole;

    /**
     * Nested object read from the parent key; it is null when the reply has no parent.
     */
    @Expose
    @SerializedName("parent")
    public ParentSetting parent;

    /**
     * Lists the seven role strings of this object only. parent is not printed, so call
     * parent.toString() to see its values.
     */
    @Override
    public String toString() {
        return "AdvancedSettingResult{" +
                "copyContentRole='" + copyContentRole + '\'' +
                ", moveRole='" + moveRole + '\'' +
                ", newEmptyRole='" + newEmptyRole + '\'' +
                ", saveAsRole='" + saveAsRole + '\'' +
                ", renameRole='" + renameRole + '\'' +
                ", shareRole='" + shareRole + '\'' +
                ", uploadRole='" + uploadRole + '\'' +
                '}';
    }

    /**
     * Uses the same seven role keys as the outer class and is read from the object under parent.
     * It has no parent field of its own, so nesting stops at one level.
     */
    public static class ParentSetting extends YunData {
        @Expose
        @SerializedName("copy_content_role")
        public String copyContentRole;

        @Expose
        @SerializedName("move_role")
        public String moveRole;

        @Expose
        @SerializedName("newempty_role")
        public String newEmptyRole;

        @Expose
        @SerializedName("saveas_role")
        public String saveAsRole;

        @Expose
        @SerializedName("rename_role")
        public String renameRole;

        @Expose
        @SerializedName("share_role")
        public String shareRole;

        @Expose
        @SerializedName("upload_role")
        public String uploadRole;

        /**
         * Same layout as the outer toString, with the ParentSetting prefix.
         */
        @Override
        public String toString() {
            return "ParentSetting{" +
                    "copyContentRole='" + copyContentRole + '\'' +
                    ", moveRole='" + moveRole + '\'' +
                    ", newEmptyRole='" + newEmptyRole + '\'' +
                    ", saveAsRole='" + saveAsRole + '\'' +
                    ", renameRole='" + renameRole + '\'' +
                    ", shareRole='" + shareRole + '\'' +
                    ", uploadRole='" + uploadRole + '\'' +
                    '}';
        }
    }
}
