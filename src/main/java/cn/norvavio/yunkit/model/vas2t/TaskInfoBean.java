/*
 * Maps a task info response in three levels: outer msg and result strings, a TaskInfoData block
 * with the origin user id, sync type, version and a list of origin groups, and one OriginGroupData
 * entry per group. Gson fills all three levels through SerializedName keys, and toString at each
 * level embeds the next, so printing the outer bean prints every group.
 */
package cn.norvavio.yunkit.model.vas2t;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskInfoBean {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("data")
    public TaskInfoData data;

    @Override
    public String toString() {
        return "TaskInfoBean{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public static class TaskInfoData {

        /**
         * originGroups stays null, not empty, when the key is missing, and toString then prints
         * null.
         */
        @Expose
        @SerializedName("origin_groups")
        public List<OriginGroupData> originGroups;
        /**
         * A long, so a missing origin_user_id reads as 0.
         */
        @Expose
        @SerializedName("origin_user_id")
        public long originUserId;
        @Expose
        @SerializedName("sync_type")
        public String syncType;
        @Expose
        @SerializedName("version")
        public String version;

        @Override
        public String toString() {
            return "TaskInfoData{" +
                    "originGroups=" + originGroups +
                    ", originUserId=" + originUserId +
                    ", syncType='" + syncType + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }

        public static class OriginGroupData {

            /**
             * Group ids are longs as well; a missing one reads as 0.
             */
            @Expose
            @SerializedName("origin_group_id")
            public long originGroupId;
            @Expose
            @SerializedName("origin_group_name")
            public String originGroupName;
            @Expose
            @SerializedName("origin_group_type")
            public String originGroupType;

            @Override
            public String toString() {
                return "OriginGroupData{" +
                        "originGroupId=" + originGroupId +
                        ", originGroupName='" + originGroupName + '\'' +
                        ", originGroupType='" + originGroupType + '\'' +
                        '}';
            }
        }
    }
}
