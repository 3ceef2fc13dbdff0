package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Role settings. ParentSetting repeats the same seven role keys under the key parent.
 */
public class AdvancedSettingResult extends YunData {
    @Exported
    @SerializedKey("copy_content_role")
    public String copyContentRole;

    @Exported
    @SerializedKey("move_role")
    public String moveRole;

    @Exported
    @SerializedKey("newempty_role")
    public String newEmptyRole;

    @Exported
    @SerializedKey("saveas_role")
    public String saveAsRole;

    @Exported
    @SerializedKey("rename_role")
    public String renameRole;

    @Exported
    @SerializedKey("share_role")
    public String shareRole;

    @Exported
    @SerializedKey("upload_role")
    public String uploadRole;

    @Exported
    @SerializedKey("parent")
    public ParentSetting parent;

    /**
     * Lists the seven role fields only; parent is not printed.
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
     * Uses the same role keys as the outer class, so keep both in step when a role is added.
     */
    public static class ParentSetting extends YunData {
        @Exported
        @SerializedKey("copy_content_role")
        public String copyContentRole;

        @Exported
        @SerializedKey("move_role")
        public String moveRole;

        @Exported
        @SerializedKey("newempty_role")
        public String newEmptyRole;

        @Exported
        @SerializedKey("saveas_role")
        public String saveAsRole;

        @Exported
        @SerializedKey("rename_role")
        public String renameRole;

        @Exported
        @SerializedKey("share_role")
        public String shareRole;

        @Exported
        @SerializedKey("upload_role")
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
