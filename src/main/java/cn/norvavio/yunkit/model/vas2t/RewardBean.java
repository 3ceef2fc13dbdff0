package cn.norvavio.yunkit.model.vas2t;

import unnamed.Exported;
import unnamed.SerializedKey;

public class RewardBean {

    @Exported
    @SerializedKey("msg")
    public String msg;
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("data")
    public RewardData data;

    /**
     * Fields print in a different order than they are declared. An unset data or msg prints as
     * "null".
     */
    @Override
    public String toString() {
        return "RewardBean{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    /**
     * Counts are long and flags are primitive booleans, so unset values read as 0 and false rather
     * than null.
     */
    public static class RewardData {

        @Exported
        @SerializedKey("reward_members")
        public long rewardMembers;
        @Exported
        @SerializedKey("reward_space")
        public long rewardSpace;
        @Exported
        @SerializedKey("reward_days")
        public long rewardDays;
        @Exported
        @SerializedKey("member_count_limited")
        public boolean memberCountLimited;
        @Exported
        @SerializedKey("reward_upload_limit")
        public boolean rewardUploadLimit;

        @Override
        public String toString() {
            return "RewardData{" +
                    "memberCountLimited=" + memberCountLimited +
                    ", rewardDays=" + rewardDays +
                    ", rewardMembers=" + rewardMembers +
                    ", rewardSpace=" + rewardSpace +
                    ", rewardUploadLimit=" + rewardUploadLimit +
                    '}';
        }
    }
}
