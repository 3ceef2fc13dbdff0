package cn.norvavio.moffice.main.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class WebSelectInfo implements Serializable {

    @Exported
    @SerializedKey("isCurrent")
    public boolean isCurrent;
    @Exported
    @SerializedKey("isLogin")
    public boolean isLogin;

    @Exported
    @SerializedKey("ssid")
    public String ssid;

    @Exported
    @SerializedKey("userid")
    public String userid;

    @Exported
    @SerializedKey("users")
    public List<User> users;

    public static class User implements Serializable {

        public User(String userid) {
            this.userid = userid;
        }

        @Exported
        @SerializedKey("userid")
        public String userid;
    }

}
