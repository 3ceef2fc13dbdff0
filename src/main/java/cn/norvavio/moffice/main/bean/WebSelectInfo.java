/*
 * Gson model of a web account selection: the ssid and userid, whether that user is current and
 * logged in, and the list of users. @Expose and @SerializedName tie each field to its JSON key.
 */
package cn.norvavio.moffice.main.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebSelectInfo implements Serializable {

    @Expose
    @SerializedName("isCurrent")
    public boolean isCurrent;
    @Expose
    @SerializedName("isLogin")
    public boolean isLogin;

    @Expose
    @SerializedName("ssid")
    public String ssid;

    @Expose
    @SerializedName("userid")
    public String userid;

    @Expose
    @SerializedName("users")
    public List<User> users;

    public static class User implements Serializable {

        /**
         * A User carries only a userid, so an entry can be built from that id alone.
         */
        public User(String userid) {
            this.userid = userid;
        }

        @Expose
        @SerializedName("userid")
        public String userid;
    }

}
