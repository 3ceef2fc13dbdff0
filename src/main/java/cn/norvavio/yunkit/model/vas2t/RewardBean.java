/*
 * Maps a reward response: msg and result strings around a RewardData block of member, space and
 * day amounts and two flags, all filled by Gson through SerializedName keys. Both classes add only
 * toString, which embeds the inner block in the outer text.
 */
package cn.norvavio.yunkit.model.vas2t;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardBean {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("data")
    public RewardData data;

    @Override
    public String toString() {
        return "RewardBean{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    /**
     * Primitive fields keep Gson's defaults when a key is missing, 0 for the longs and false for
     * the flags, so an absent value cannot be told from a real zero or false.
     */
    public static class RewardData {

        @Expose
        @SerializedName("reward_members")
        public long rewardMembers;
        @Expose
        @SerializedName("reward_space")
        public long rewardSpace;
        @Expose
        @SerializedName("reward_days")
        public long rewardDays;
        @Expose
        @SerializedName("member_count_limited")
        public boolean memberCountLimited;
        @Expose
        @SerializedName("reward_upload_limit")
        public boolean rewardUploadLimit;

        /**
         * Fields are printed in alphabetical order, not declaration order.
         */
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
