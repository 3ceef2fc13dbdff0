/*
 * Describes a reply with a result string, an optional change-password flag and a nested Session
 * holding ids, a key and a login mode. It has no constructor or factory that reads JSON, so its
 * values come from the serialized names and @Expose marks, or from direct assignment.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserChangeInfo extends YunData {

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("session")
    @Expose
    public Session session;

    /**
     * A boxed Boolean, like the boxed Integer userid in Session, so it can hold null, which a
     * primitive cannot.
     */
    @SerializedName("changepwd")
    @Expose
    public Boolean changepwd;

    public static class Session {

        @SerializedName("accessid")
        @Expose
        public String accessid;

        @SerializedName("wps_sid")
        @Expose
        public String wpsSid;

        @SerializedName("secretkey")
        @Expose
        public String secretkey;

        @SerializedName("userid")
        @Expose
        public Integer userid;

        @SerializedName("loginmode")
        @Expose
        public String loginmode;
    }
}
