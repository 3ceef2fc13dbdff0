/*
 * Maps the result of an upgrade task: msg and result strings around an UpgradeTaskResultData block
 * with the source group's id, name and type, the target group id, the file count, the sync type, a
 * numeric task status, a failure reason and a list of invited members. Each member is an
 * InvitedMemberData entry with avatar, name and user id. Gson fills every level through
 * SerializedName keys, and toString at each level prints the level below it.
 */
package cn.norvavio.yunkit.model.vas2t;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeTaskResultBean {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("data")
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
         * The long ids and counts and the int taskStatus keep 0 when their keys are missing, so 0
         * may mean either an absent value or a real one.
         */
        @Expose
        @SerializedName("dist_group_id")
        public long distGroupId;
        @Expose
        @SerializedName("fail_reason")
        public String failReason;
        @Expose
        @SerializedName("file_counts")
        public long fileCounts;
        /**
         * invitedMembers stays null when the key is absent, and toString then prints null;
         * otherwise List.toString prints each member through its own toString.
         */
        @Expose
        @SerializedName("invited_members")
        public List<InvitedMemberData> invitedMembers;
        @Expose
        @SerializedName("origin_group_id")
        public long originGroupId;
        @Expose
        @SerializedName("origin_group_name")
        public String originGroupName;
        @Expose
        @SerializedName("origin_group_type")
        public String originGroupType;
        @Expose
        @SerializedName("sync_type")
        public String syncType;
        @Expose
        @SerializedName("task_status")
        public int taskStatus;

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
         * user_id is read as a long and reads as 0 when missing, while avatar and name stay null.
         */
        public static class InvitedMemberData {

            @Expose
            @SerializedName("avatar")
            public String avatar;
            @Expose
            @SerializedName("name")
            public String name;
            @Expose
            @SerializedName("user_id")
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
