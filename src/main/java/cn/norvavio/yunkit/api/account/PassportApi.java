/*
 * Declares the passport endpoints of the account service as annotated interface methods. The verb,
 * @Alias and @Path annotations name each request, and the @Cookie array lists cookie names, each
 * followed by a brace placeholder. The @CookieField, @Header and @Body parameters fill those
 * placeholders, the X-Pop-Token header and the body fields. Several paths are declared more than
 * once: one method sends the full session cookie set and another sends only appv, so the appv-only
 * variants need no session values. Login, register, token, switch, logout, upgrade and
 * passkey-login calls return PassportLoginOrSwitch directly, the rest wrap their payload in
 * CommonResult, and every method declares YunException.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.CommonResult;
import cn.norvavio.yunkit.model.account.AuthorizeData;
import cn.norvavio.yunkit.model.account.LoginChallenge;
import cn.norvavio.yunkit.model.account.PassKeyList;
import cn.norvavio.yunkit.model.account.PassKeyOption;
import cn.norvavio.yunkit.model.account.PassKeyRegisterOrClose;
import cn.norvavio.yunkit.model.account.PassportLoginOrSwitch;
import cn.norvavio.yunkit.model.account.SwitchUsers;
import cn.norvavio.yunkit.runtime.Alias;
import cn.norvavio.yunkit.runtime.Api;
import cn.norvavio.yunkit.runtime.Body;
import cn.norvavio.yunkit.runtime.Cookie;
import cn.norvavio.yunkit.runtime.CookieField;
import cn.norvavio.yunkit.runtime.Get;
import cn.norvavio.yunkit.runtime.Header;
import cn.norvavio.yunkit.runtime.Path;
import cn.norvavio.yunkit.runtime.Post;
import cn.norvavio.yunkit.runtime.SignVersion;

@Api(
        host = "{account}",
        path = "/passport")
@SignVersion(version = 4)
public interface PassportApi {
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passportGrantAuthCode")
    @Path("/secure/api/grant_authorize_code")
    CommonResult<AuthorizeData> grantAuthorizeCode(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @Body(value = "mode") String mode,
            @Body(value = "code_challenge") String codeChallenge,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * GET of /api/history whose CommonResult<Void> carries no payload. Its first cookie name is
     * itself built from the {uid} placeholder and paired with {kso_sid}, so the uid parameter
     * fills both that cookie name and the separate uid cookie value, while ksoSid fills the first
     * value.
     */
    @Cookie({
            "itk_{uid}",
            "{kso_sid}",
            "uid",
            "{uid}",
            "appv", "{appv}"
    })
    @Get
    @Alias("passportHistory")
    @Path("/api/history")
    CommonResult<Void> loginHistory(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("uid") String uid,
            @CookieField("appv") String appv
    ) throws YunException;

    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("grantTokenByAuthCodeWithIdk")
    @Path("/secure/api/grant_token")
    PassportLoginOrSwitch grantTokenByAuthCodeWithItk(
            @Body(value = "grant_type") String grantType,
            @Body(value = "code_verifier") String codeVerifier,
            @Body(value = "code") String code,
            @Body(value = "code_sign") String codeSign,
            @Body(value = "public_key") String publicKey,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Same path and body fields as the method above, but the only cookie is appv and there is no
     * X-Pop-Token header, so it takes no session values at all.
     */
    @Cookie({
            "appv", "{appv}"
    })
    @Post
    @Alias("grantTokenByAuthCodeNotIdk")
    @Path("/secure/api/grant_token")
    PassportLoginOrSwitch grantTokenByAuthCodeNotItk(
            @Body(value = "grant_type") String grantType,
            @Body(value = "code_verifier") String codeVerifier,
            @Body(value = "code") String code,
            @Body(value = "code_sign") String codeSign,
            @Body(value = "public_key") String publicKey,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Third grant_token variant: the body carries only grant_type, with no code fields, and the
     * cookie set has an rtk pair filled from the rtk parameter where the other session calls have
     * itk; the rtk_p, rtk_s and rtk_c pairs are sent as well.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid",
            "{wps_sid}",
            "rtk",
            "{rtk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("refreshToken")
    @Path("/secure/api/grant_token")
    PassportLoginOrSwitch refreshToken(
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @Body(value = "grant_type") String grantType,
            @CookieField("rtk") String rtk,
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts ssid, the user_ids array, public_key and ssid_sign with only the appv cookie. user_ids
     * is a long[] body field, so several user ids go in one request; multiLogin below posts the
     * same four body fields to the same path and alias but adds the session cookies and
     * X-Pop-Token.
     */
    @Cookie({
            "appv", "{appv}"
    })
    @Post
    @Alias("passportLogin")
    @Path("/secure/api/login")
    PassportLoginOrSwitch login(
            @Body(value = "ssid") String ssid,
            @Body(value = "user_ids") long[] userIds,
            @Body(value = "public_key") String publicKey,
            @Body(value = "ssid_sign") String ssidSign,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * GET whose only parameters are the X-Pop-Token header and the kso_sid cookie; the
     * CommonResult<Void> result carries a status but no payload.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "appv", "{appv}"
    })
    @Get
    @Alias("debugUserInfo")
    @Path("/api/debug_userinfo")
    CommonResult<Void> debugUserInfo(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid
    ) throws YunException;

    /**
     * Returns the SwitchUsers list in CommonResult. Unlike most full-session calls, neither the
     * cookie array nor the parameters include itk, so adding an itk parameter would also need an
     * itk pair in the array.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Get
    @Alias("passportGetSwitchUser")
    @Path("/api/switch_users")
    CommonResult<SwitchUsers> getSwitchUsers(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts mode, callback, user_id, change_user_id and code_challenge with the full session
     * cookie set. user_id and change_user_id are primitive longs, so a caller cannot pass null and
     * must supply a number for each; code_challenge is the same body field that grantAuthorizeCode
     * sends.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid",
            "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passportLogout")
    @Path("/secure/api/logout")
    PassportLoginOrSwitch logout(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @Body(value = "mode") String mode,
            @Body(value = "callback") String callback,
            @Body(value = "user_id") long userId,
            @Body(value = "change_user_id") long changeUserId,
            @Body(value = "code_challenge") String codeChallenge,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid",
            "{wps_sid}",
            "itk",
            "{id_token}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passportLogin")
    @Path("/secure/api/login")
    PassportLoginOrSwitch multiLogin(
            @Body(value = "ssid") String ssid,
            @Body(value = "user_ids") long[] userIds,
            @Body(value = "public_key") String publicKey,
            @Body(value = "ssid_sign") String ssidSign,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("id_token") String idToken,
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts ssid, register_params, public_key, ssid_sign and disable_http_only with the full
     * session cookie set. disable_http_only is a primitive boolean, so it always has a value;
     * registerNotLoginStatus sends the same body fields to the same path with only appv.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid",
            "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("registerHaveLoginStatus")
    @Path("/secure/api/register")
    PassportLoginOrSwitch registerHaveLoginStatus(
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @Body(value = "ssid") String ssid,
            @Body(value = "register_params") String registerParams,
            @Body(value = "public_key") String publicKey,
            @Body(value = "ssid_sign") String ssidSign,
            @Body(value = "disable_http_only") boolean disableHttpOnly,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Session-free twin of the method above: identical path and body fields, only the appv cookie
     * and no X-Pop-Token header.
     */
    @Cookie({
            "appv", "{appv}"
    })
    @Post
    @Alias("registerNotLoginStatus")
    @Path("/secure/api/register")
    PassportLoginOrSwitch registerNotLoginStatus(
            @Body(value = "ssid") String ssid,
            @Body(value = "register_params") String registerParams,
            @Body(value = "public_key") String publicKey,
            @Body(value = "ssid_sign") String ssidSign,
            @Body(value = "disable_http_only") boolean disableHttpOnly,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts mode and dst_user, a primitive long user id that cannot be null, with the full session
     * cookie set and X-Pop-Token, and returns PassportLoginOrSwitch rather than a CommonResult.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passportSwitchUser")
    @Path("/secure/api/switch_user")
    PassportLoginOrSwitch switchUser(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @Body(value = "mode") String mode,
            @Body(value = "dst_user") long dstUser,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Sends only the wps_sid, wps_sids and appv cookies, none of kso_sid, itk or the rtk values,
     * and posts public_key, challenge and sign. PassportOverseaApi declares the same three body
     * fields on another host, with wps_sid as its only cookie.
     */
    @Cookie({
            "wps_sid", "{wps_sid}",
            "wps_sids", "{wps_sids}",
            "appv", "{appv}"
    })
    @Post
    @Alias("wpssidUpgrade")
    @Path("/secure/api/upgrade")
    PassportLoginOrSwitch upgrade(
            @CookieField("wps_sid") String wpsSid,
            @CookieField("wps_sids") String wpsSids,
            @Body(value = "public_key") String publicKey,
            @Body(value = "challenge") String challenge,
            @Body(value = "sign") String sign,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Deletes the passkey named by passkey_id, its only body field, and returns
     * PassKeyRegisterOrClose, the same payload type that passKeyRegister returns.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passKeyDelete")
    @Path("/secure/api/passkey/delete")
    CommonResult<PassKeyRegisterOrClose> passKeyDelete(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @Body(value = "passkey_id") String passkeyId,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts no body fields at all, only the session cookies and X-Pop-Token, and returns
     * PassKeyOption in CommonResult; passKeyRegister below sends client_data_json, signature, type
     * and passkey_reg_sid.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passKeyRegisterOptions")
    @Path("/secure/api/passkey/register/options")
    CommonResult<PassKeyOption> passKeyRegisterOptions(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts client_data_json, signature, type and passkey_reg_sid with the full session cookie
     * set; the body parameters come after the cookie parameters, but each is identified by its
     * annotation value, not its position.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Post
    @Alias("passKeyRegister")
    @Path("/secure/api/passkey/register")
    CommonResult<PassKeyRegisterOrClose> passKeyRegister(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @Body(value = "client_data_json") String clientDataJson,
            @Body(value = "signature") String signature,
            @Body(value = "type") String type,
            @Body(value = "passkey_reg_sid") String passkeyRegSid,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * GET returning PassKeyList in CommonResult; page and page_size are primitive ints, so every
     * call must choose both values and cannot leave them null.
     */
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid", "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Get
    @Alias("passkeyList")
    @Path("/secure/api/passkey/list")
    CommonResult<PassKeyList> passkeyList(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @Body(value = "page") int page,
            @Body(value = "page_size") int pageSize,
            @CookieField("appv") String appv
    ) throws YunException;

    @Post
    @Cookie({
            "appv", "{appv}"
    })
    @Alias("passkeyLoginChallenge")
    @Path("/secure/api/passkey/login/challenge")
    CommonResult<LoginChallenge> passkeyLoginChallenge(
            @Body(value = "account_id") long accountId,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Posts nine body fields (passkey_id, signature, account_id, client_data_json, type,
     * passkey_login_sid, from, public_key, sid_sign) with appv as the only cookie and no
     * X-Pop-Token, and returns PassportLoginOrSwitch like the other login calls.
     */
    @Post
    @Alias("passkeyLoginNotLogin")
    @Cookie({
            "appv", "{appv}"
    })
    @Path("/secure/api/passkey/login")
    PassportLoginOrSwitch passkeyLoginNotLogin(
            @Body(value = "passkey_id") String passkeyId,
            @Body(value = "signature") String signature,
            @Body(value = "account_id") long accountId,
            @Body(value = "client_data_json") String clientDataJson,
            @Body(value = "type") String type,
            @Body(value = "passkey_login_sid") String passkeyLoginSid,
            @Body(value = "from") String from,
            @Body(value = "public_key") String publicKey,
            @Body(value = "sid_sign") String sidSign,
            @CookieField("appv") String appv
    ) throws YunException;

    /**
     * Same path and the same nine body fields as passkeyLoginNotLogin, plus X-Pop-Token and the
     * full session cookie set including itk; the two differ only in the session values sent with
     * the request.
     */
    @Post
    @Cookie({
            "kso_sid",
            "{kso_sid}",
            "wps_sid",
            "{wps_sid}",
            "itk",
            "{itk}",
            "rtk_p",
            "{rtkP}",
            "rtk_s",
            "{rtkS}",
            "rtk_c",
            "{rtkC}",
            "uid",
            "{uid}",
            "cid",
            "{cid}",
            "appv", "{appv}"
    })
    @Alias("passkeyLoginHaveLoginStatus")
    @Path("/secure/api/passkey/login")
    PassportLoginOrSwitch passkeyLoginHaveLoginStatus(
            @Header(value = "X-Pop-Token", base64 = false) String popToken,
            @CookieField("kso_sid") String ksoSid,
            @CookieField("wps_sid") String wpsSid,
            @CookieField("itk") String itk,
            @CookieField("rtkP") String rtkP,
            @CookieField("rtkS") String rtkS,
            @CookieField("rtkC") String rtkC,
            @CookieField("uid") String uid,
            @CookieField("cid") String cid,
            @Body(value = "passkey_id") String passkeyId,
            @Body(value = "signature") String signature,
            @Body(value = "account_id") long accountId,
            @Body(value = "client_data_json") String clientDataJson,
            @Body(value = "type") String type,
            @Body(value = "passkey_login_sid") String passkeyLoginSid,
            @Body(value = "from") String from,
            @Body(value = "public_key") String publicKey,
            @Body(value = "sid_sign") String sidSign,
            @CookieField("appv") String appv
    ) throws YunException;
}
