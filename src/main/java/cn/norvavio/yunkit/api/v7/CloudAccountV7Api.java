/*
 * Requests the profile of the current v7 session and turns the reply into a UserProfileResultV7,
 * optionally naming the session through a cookie.
 */
package cn.norvavio.yunkit.api.v7;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v7.account.UserProfileResultV7;

public class CloudAccountV7Api extends CloudBaseV7Api {

    public CloudAccountV7Api() {
        this(null);
    }

    public UserProfileResultV7 getUserProfileV7(String sId, boolean detail) throws YunException {
        SignReqBuilder requestBuilder = createBuilder(0);
        // A null or empty sId adds no Cookie header, so the request goes out without an explicit
        // wps_sid value.
        if (sId != null && sId.length() > 0) {
            requestBuilder.addHeader("Cookie", "wps_sid=" + sId);
        }
        requestBuilder.addApiAlias("getUserProfileV7");
        requestBuilder.addPath("/v7/sessions/current")
                .addParameter("with_detail", detail);

        return fromJson(UserProfileResultV7.class, execute(requestBuilder, true));
    }

    public CloudAccountV7Api(String server) {
        super(server);
    }
}
