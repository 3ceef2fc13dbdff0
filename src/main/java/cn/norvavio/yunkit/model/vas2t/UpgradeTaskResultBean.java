package cn.norvavio.yunkit.model.vas2t;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class UpgradeTaskResultBean {

    @Exported
    @SerializedKey("msg")
    public String msg;
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("data")
    public UpgradeTaskResultData data;

    @Override
    public String toString() {
        return "UpgradeTaskResultBean{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public static class UpgradeTaskResultData {

        /**
         * Numeric fields are primitives, so an unset id, count or status reads as 0, the same as a
         * real 0.
         */
        @Exported
        @SerializedKey("dist_group_id")
        public long distGroupId;
        @Exported
        @SerializedKey("fail_reason")
        public String failReason;
        @Exported
        @SerializedKey("file_counts")
        public long fileCounts;
        /**
         * invitedMembers stays null when unset rather than an empty list, so check it before
         * iterating.
         */
        @Exported
        @SerializedKey("invited_members")
        public List<InvitedMemberData> invitedMembers;
        @Exported
        @SerializedKey("origin_group_id")
        public long originGroupId;
        @Exported
        @SerializedKey("origin_group_name")
        public String originGroupName;
        @Exported
        @SerializedKey("origin_group_type")
        public String originGroupType;
        @Exported
        @SerializedKey("sync_type")
        public String syncType;
        /**
         * taskStatus is a bare int, and this class gives its values no names.
         */
        @Exported
        @SerializedKey("task_status")
        public int taskStatus;

        /**
         * All nine fields print in declaration order, and each member prints through
         * InvitedMemberData.toString.
         */
        @Override
        public String toString() {
            return "UpgradeTaskResultData{" +
                    "distGroupId=" + distGroupId +
                    ", failReason='" + failReason + '\'' +
                    ", fileCounts=" + fileCounts +
                    ", invitedMembers=" + invitedMembers +
                    ", originGroupId=" + originGroupId +
                    ", originGroupName='" + originGroupName + '\'' +
                    ", originGroupType='" + originGroupType + '\'' +
                    ", syncType='" + syncType + '\'' +
                    ", taskStatus=" + taskStatus +
                    '}';
        }

        /**
         * userId is long, so ids past 2147483647 fit.
         */
        public static class InvitedMemberData {

            @Exported
            @SerializedKey("avatar")
            public String avatar;
            @Exported
            @SerializedKey("name")
            public String name;
            @Exported
            @SerializedKey("user_id")
            public long userId;

            @Override
            public String toString() {
                return "InvitedMemberData{" +
                        "avatar='" + avatar + '\'' +
                        ", name='" + name + '\'' +
                        ", userId=" + userId +
                        '}';
            }
        }
    }
}
