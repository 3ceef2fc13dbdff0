/*
 * Maps an upgrade task response: msg and result strings around an UpgradeTaskData block holding
 * the task id and type, one new group id and a NewGroupIdData object of further ids. Gson fills
 * every level through SerializedName keys, and each toString embeds the next level's toString.
 */
package cn.norvavio.yunkit.model.vas2t;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeTaskBean {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("data")
    public UpgradeTaskData data;

    @Override
    public String toString() {
        return "UpgradeTaskBean{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    public static class UpgradeTaskData {

        /**
         * A long id, read as 0 when the key is missing.
         */
        @Expose
        @SerializedName("new_group_id")
        public long newGroupId;
        /**
         * Read as an object with exactly three fixed keys, additionalProp1 to additionalProp3;
         * Gson skips any other key in that object, and a missing one reads as 0.
         */
        @Expose
        @SerializedName("new_group_ids")
        public NewGroupIdData newGroupIds;
        /**
         * taskId is a long, so a missing task_id reads as 0 and cannot be told from a real zero.
         */
        @Expose
        @SerializedName("task_id")
        public long taskId;
        @Expose
        @SerializedName("task_type")
        public String taskType;

        @Override
        public String toString() {
            return "UpgradeTaskData{" +
                    "newGroupId=" + newGroupId +
                    ", newGroupIds=" + newGroupIds +
                    ", taskId=" + taskId +
                    ", taskType='" + taskType + '\'' +
                    '}';
        }

        public static class NewGroupIdData {

            @Expose
            @SerializedName("additionalProp1")
            public long additionalProp1;
            @Expose
            @SerializedName("additionalProp2")
            public long additionalProp2;
            @Expose
            @SerializedName("additionalProp3")
            public long additionalProp3;

            @Override
            public String toString() {
                return "NewGroupIdData{" +
                        "additionalProp1=" + additionalProp1 +
                        ", additionalProp2=" + additionalProp2 +
                        ", additionalProp3=" + additionalProp3 +
                        '}';
            }
        }
    }
}
