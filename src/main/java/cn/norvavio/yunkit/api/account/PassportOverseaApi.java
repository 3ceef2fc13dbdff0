/*
 * Declares one upgrade endpoint on the {account_oversea_compat} host: it posts public_key,
 * challenge and sign with wps_sid as its only cookie and returns PassportLoginOrSwitch.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.PassportLoginOrSwitch;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Cookie;
import cn.norvavio.yunkit.runtime.CookieField;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(
        host = "{account_oversea_compat}",
        path = "/")
@SignVersion(version = 4)
public interface PassportOverseaApi {
    @Cookie({
            "wps_sid", "{wps_sid}"
    })
    @Post
    @Alias("wpssidOverseaUpgrade")
    @Path("/api/account/passport/upgrade")
    PassportLoginOrSwitch overseaUpgradeStatus(
            @CookieField("wps_sid") String wpsSid,
            @Body(value = "public_key") String publicKey,
            @Body(value = "challenge") String challenge,
            @Body(value = "sign") String sign
    ) throws YunException;
}
