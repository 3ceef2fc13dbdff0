package cn.norvavio.yunkit.model.kdocs;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Appeal state of a file. Fields are public and mutable and there is no constructor. The JSON key
 * data fills status.
 */
public class FileAppealStatus extends YunData {

    private static final long serialVersionUID = -7309846186471300844L;

    public static class Status {

        @Exported
        @SerializedKey("is_forbidden")
        public boolean isForbidden;

        @Exported
        @SerializedKey("level")
        public int level;

        @Exported
        @SerializedKey("warning_status")
        public int warningStatus;

        @Exported
        @SerializedKey("allow_appeal")
        public boolean allowAppeal;

        @Exported
        @SerializedKey("appeal_count")
        public int appealCount;

        @Exported
        @SerializedKey("allow_edit_forbid")
        public boolean allowEditForbid;

        @Exported
        @SerializedKey("edit_forbid_count")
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

    @Exported
    @SerializedKey("result")
    public String result;

    /**
     * Stays null when data is absent; toString then prints status=null.
     */
    @Exported
    @SerializedKey("data")
    public Status status;

    @Override
    public String toString() {
        // The log label is KdocsStatusResult, not the class name.
        return "KdocsStatusResult{" +
                "result='" + result + '\'' +
                ", status=" + status +
                '}';
    }
}
