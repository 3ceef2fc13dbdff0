package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecApprovers extends YunData {

    @SerializedKey("approvers")
    @Exported
    public List<Approvers> approvers;

    public static class Approvers {
        @SerializedKey("user_avatar")
        @Exported
        public String userAvatar;

        /**
         * An int, unlike the long user_id in SecApplication, so a value above 2147483647 does not
         * fit.
         */
        @SerializedKey("user_id")
        @Exported
        public int userId;

        @SerializedKey("user_name")
        @Exported
        public String userName;
    }
}
