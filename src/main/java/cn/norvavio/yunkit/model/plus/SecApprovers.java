/*
 * Gson-mapped list of users, each with an avatar, an id and a name; the list is null if the
 * approvers key is absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecApprovers extends YunData {

    @SerializedName("approvers")
    @Expose
    public List<Approvers> approvers;

    public static class Approvers {
        @SerializedName("user_avatar")
        @Expose
        public String userAvatar;

        /**
         * Here user_id is an int, while SecApplication maps user_id as a long.
         */
        @SerializedName("user_id")
        @Expose
        public int userId;

        @SerializedName("user_name")
        @Expose
        public String userName;
    }
}
