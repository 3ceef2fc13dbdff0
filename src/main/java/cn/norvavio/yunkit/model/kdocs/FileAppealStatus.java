/*
 * Gson target for a file status response. It holds a result string and, under the key data, a
 * Status with forbidden, warning, appeal and edit-forbid fields. The fields are public and mutable
 * and there is no explicit constructor, so Gson fills them after default construction.
 */
package cn.norvavio.yunkit.model.kdocs;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileAppealStatus extends YunData {

    private static final long serialVersionUID = -7309846186471300844L;

    /**
     * Declared static so Gson can build it without an outer instance; keys absent from the JSON
     * leave their fields false or 0.
     */
    public static class Status {

        @Expose
        @SerializedName("is_forbidden")
        public boolean isForbidden;

        @Expose
        @SerializedName("level")
        public int level;

        @Expose
        @SerializedName("warning_status")
        public int warningStatus;

        @Expose
        @SerializedName("allow_appeal")
        public boolean allowAppeal;

        @Expose
        @SerializedName("appeal_count")
        public int appealCount;

        @Expose
        @SerializedName("allow_edit_forbid")
        public boolean allowEditForbid;

        @Expose
        @SerializedName("edit_forbid_count")
        public int editForbidCount;

        @Override
        public String toString() {
            return "Status{" +
                    "isForbidden=" + isForbidden +
                    ", level=" + level +
                    ", warningStatus=" + warningStatus +
                    ", allowAppeal=" + allowAppeal +
                    ", appealCount=" + appealCount +
                    ", allowEditForbid=" + allowEditForbid +
                    ", editForbidCount=" + editForbidCount +
                    '}';
        }
    }

    @Expose
    @SerializedName("result")
    public String result;

    /**
     * Mapped from the JSON key data, and null when that key is missing.
     */
    @Expose
    @SerializedName("data")
    public Status status;

    @Override
    public String toString() {
        // Prints under the label KdocsStatusResult and embeds Status.toString, or null when status
        // is unset.
        return "KdocsStatusResult{" +
                "result='" + result + '\'' +
                ", status=" + status +
                '}';
    }
}
