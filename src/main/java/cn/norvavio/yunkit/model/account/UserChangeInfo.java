package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * There is no hand-written parser. The fields are filled by the annotated keys. changepwd is a
 * Boolean, so it can be null as well as true or false.
 */
public class UserChangeInfo extends YunData {

    @SerializedKey("result")
    @Exported
    public String result;

    @SerializedKey("session")
    @Exported
    public Session session;

    @SerializedKey("changepwd")
    @Exported
    public Boolean changepwd;

    public static class Session {

        @SerializedKey("accessid")
        @Exported
        public String accessid;

        @SerializedKey("wps_sid")
        @Exported
        public String wpsSid;

        @SerializedKey("secretkey")
        @Exported
        public String secretkey;

        /**
         * Unlike most models here, userid is an Integer and can be null.
         */
        @SerializedKey("userid")
        @Exported
        public Integer userid;

        @SerializedKey("loginmode")
        @Exported
        public String loginmode;
    }
}
