/*
 * Wraps the account service calls behind static methods that gather the current session values,
 * attach a per-request proof token and turn each reply into a JSON result. A single YunAccount
 * supplies the passport, oversea passport, query and security APIs. ManagerSessionAndUserHandler
 * holds the shared session: it is read before each request and rewritten after it. Most signed
 * calls first ask TokenRefreshManager for a CertInfo matching the request path and HTTP method,
 * then send its popToken along with the session fields. Login, switch, register, refresh and most
 * logout replies then pass through loginApiResultAndUpdateSession, which checks the result, stores
 * returned cookies, sets the stored user id and broadcasts a cloud event.
 */
package cn.norvavio.moffice.main.api

import cn.norvavio.moffice.main.LoginSdkManager
import cn.norvavio.moffice.main.bean.LoginApiResult
import cn.norvavio.moffice.main.constant.LoginStatusEvent
import cn.norvavio.moffice.main.cookie.LoginCookieManager
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.debug.LoginCoreConfig
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.refesh.TokenRefreshManager
import cn.norvavio.moffice.main.refesh.data.CertInfo
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper
import cn.norvavio.moffice.main.sign.KeystoreFingerSignHelper
import cn.norvavio.moffice.main.util.RandomStringGenerator
import cn.norvavio.yunkit.YunAccount
import cn.norvavio.yunkit.api.account.AccountQueryApi
import cn.norvavio.yunkit.api.account.PassportApi
import cn.norvavio.yunkit.exception.YunException
import cn.norvavio.yunkit.model.CommonResult
import cn.norvavio.yunkit.model.YunRespData
import cn.norvavio.yunkit.model.account.AuthorizeData
import cn.norvavio.yunkit.model.account.DeviceInfo
import cn.norvavio.yunkit.model.account.LoginChallenge
import cn.norvavio.yunkit.model.account.LoginStatusInfo
import cn.norvavio.yunkit.model.account.PassKeyList
import cn.norvavio.yunkit.model.account.PassKeyOption
import cn.norvavio.yunkit.model.account.PassKeyRegisterOrClose
import cn.norvavio.yunkit.model.account.PassportLoginOrSwitch
import cn.norvavio.yunkit.model.account.SwitchUsers

import java.security.SecureRandom

import org.json.JSONObject

import unnamed.CloudEventHandler
import unnamed.UserEvent
import unnamed.EncodedText

class LoginSignSdkApi {

    /**
     * The companion holds the shared client, the lazily resolved API handles and every request
     * method below.
     */
    companion object {

        const val TAG = "LoginCore.LoginSdkApi"

        /**
         * The one client for this class; every API handle below, lazy or not, is read from this
         * object.
         */
        private val yunAccount = YunAccount()

        /**
         * Lazy handles are resolved on first use and then reused. The public getters below read
         * the property from yunAccount again on every call instead of using these cached values.
         */
        private val mSecurityApi by lazy { yunAccount.securityApi }
        private val mAccountQueryApi: AccountQueryApi by lazy { yunAccount.queryApi }
        private val mPassportApi: PassportApi by lazy { yunAccount.passportApi }
        private val mOverSeaPassportApi by lazy { yunAccount.passportOverseaApi }
        /**
         * Session singleton. Every signed request reads ksoSid, wpssid, idToken, the rtk fields,
         * userId and companyId from it, and successful replies write their setCookies back into
         * it.
         */
        private val mManagerSessionHandler by lazy { ManagerSessionAndUserHandler.getInstance() }

        /**
         * Returns yunAccount's API object directly rather than the lazy field, for callers that
         * need endpoints not wrapped here.
         */
        @JvmStatic
        fun getSecurityApi() = yunAccount.securityApi

        @JvmStatic
        fun getAccountQueryApi(): AccountQueryApi = yunAccount.queryApi

        @JvmStatic
        fun getPassportApi(): PassportApi = yunAccount.passportApi

        @JvmStatic
        fun getOverSeaPassportApi() = yunAccount.passportOverseaApi


        /**
         * Returns false only when the reply result is exactly "ok" and
         * LoginCoreConfig.businessIntercept() then returns false. A failed or null result returns
         * true, so the caller moves on to its own error branch. For an "ok" reply, the cookies are
         * parsed into the session before the interceptor is asked.
         */
        private fun consumeBusinessProcess(plos: PassportLoginOrSwitch): Boolean {
            return if ("ok".equals(plos.body.result)) {
                mManagerSessionHandler.parseResponseCookie(plos.setCookies)
                LoginCoreConfig.businessIntercept()
            } else {
                true
            }
        }

        /**
         * Maps a status event to a UserEvent and broadcasts it with the SDK context.
         * LOGIN_SUCCESS, LOGOUT and CHANGE_ACCOUNT map one to one; any other event, such as
         * REFRESH_EVENT, falls to on_kso_sid_update.
         */
        private fun dealCpEvent(statusEvent: LoginStatusEvent) {

            // cp事件
            val cpLoginEvent = when (statusEvent) {
                LoginStatusEvent.LOGIN_SUCCESS -> UserEvent.login_success_event
                LoginStatusEvent.LOGOUT -> UserEvent.logout_event
                LoginStatusEvent.CHANGE_ACCOUNT -> UserEvent.change_account_event
                else -> UserEvent.on_kso_sid_update
            }


            // 发送cp事件广播
            CloudEventHandler.getInstance().sendCloudEvent(LoginSdkManager.getInstance().getContext(), cpLoginEvent)

        }


        /**
         * Shared tail of most login-style calls, and its order matters. The business check runs
         * first; if it rejects the reply, local status is cleared and a LOGOUT success is returned
         * with no broadcast. Otherwise an "ok" reply stores cookies, broadcasts the event and
         * fills the JSON, and any other result is returned with the server's code and message
         * while the session stays as it was.
         */
        @Suppress("SameParameterValue")
        private fun loginApiResultAndUpdateSession(plos: PassportLoginOrSwitch, statusEvent: LoginStatusEvent): LoginApiResult<JSONObject> {

            if (!consumeBusinessProcess(plos)) {
                LogCore.i("consumeBusinessProcess() false")
                // Local status is cleared first. The JSON built next still takes whatever values
                // the session handler returns at that point.
                LoginStatusApi.getInstance().logoutStatus()
                // The LOGOUT event makes setLoginApiResultSuccess store an empty user id; isSign
                // is not consulted on this path.
                return setLoginApiResultSuccess(JSONObject(), LoginStatusEvent.LOGOUT)
            }

            val jsonObject = JSONObject()
            if ("ok".equals(plos.body.result)) {

                LogCore.i("loginApiResultAndUpdateSession() success")
                // CHANGE_ACCOUNT and REFRESH_EVENT go through updateLoginSafeSession.
                // LOGIN_SUCCESS and any other event go through parseLoginSafeSession.
                if (statusEvent == LoginStatusEvent.CHANGE_ACCOUNT ||
                    statusEvent == LoginStatusEvent.REFRESH_EVENT
                ) {
                    mManagerSessionHandler.updateLoginSafeSession(plos.setCookies)
                } else {
                    mManagerSessionHandler.parseLoginSafeSession(plos.setCookies)
                }
                // The broadcast is sent only after the cookies are stored, so any listener that
                // reads the session handler sees this reply's values.
                dealCpEvent(statusEvent)
                return setLoginApiResultSuccess(jsonObject, statusEvent)
            } else {
                // On failure the empty JSON object is kept and the server's result code and
                // message pass through unchanged. No cookies are stored and no event is sent.
                return LoginApiResult(jsonObject, plos.body.result, plos.body.message)
            }
        }

        /**
         * Builds the success result from the session handler's current values. Example: switchUser
         * while signed in gives CHANGE_ACCOUNT, so the stored user id becomes the session's userId
         * ("" when null) and is_update_session is "CHANGE_ACCOUNT". grantRefreshToken gives
         * REFRESH_EVENT, so the stored user id is left as it was.
         */
        private fun setLoginApiResultSuccess(
            jsonObject: JSONObject,
            statusEvent: LoginStatusEvent
        ): LoginApiResult<JSONObject> {

            if (statusEvent == LoginStatusEvent.LOGOUT) {
                LoginCoreConfig.configUpdateUserId("")
            } else {
                // The user id is written only while signed in and not on a refresh. When isSign is
                // false and the event is not LOGOUT, LoginCoreConfig keeps its previous user id.
                if (LoginStatusApi.getInstance().isSign && statusEvent != LoginStatusEvent.REFRESH_EVENT) {
                    val userId = mManagerSessionHandler.userId
                    LoginCoreConfig.configUpdateUserId(if (userId != null) userId else "")
                }
            }

            // org.json removes a key when put receives null, so a missing session value leaves
            // that key out of the JSON instead of storing null.
            jsonObject.put("wps_sid", mManagerSessionHandler.wpssid)
            jsonObject.put("userid", mManagerSessionHandler.userId)
            jsonObject.put("kso_sid", mManagerSessionHandler.ksoSid)
            // Records which event produced this result, as the enum constant's name.
            jsonObject.put("is_update_session", statusEvent.name)
            LogCore.i(TAG, "setLoginApiResultSuccess:statusEvent:$statusEvent")
            return LoginApiResult(jsonObject, "ok", "")
        }

        /**
         * Logs in with an ssid and a comma-separated list of numeric user ids. The ssid is signed
         * with the keystore ECDSA key, and the encoded signature is sent as the nonce together
         * with the JWK public key. isSign is read once, so the request choice (multiLogin with the
         * full session and a popToken, or plain login) always matches the reported event.
         */
        @Suppress("UnstableApiUsage")
        @JvmStatic
        @Throws(YunException::class, Exception::class)
        fun appLogin(ssid: String, pointUserIds: String): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "appLogin() pointUserIds:$pointUserIds")

            val codeVerifierSign = KeystoreEcdsaSignHelper.signData(ssid)
            // The signature bytes become the nonce through EncodedText.encodeBytes; the ssid
            // itself is sent alongside it.
            val nonceString = EncodedText.encodeBytes(codeVerifierSign).value

            // Each piece must be a plain decimal number. "12,34" gives [12, 34], while "12, 34" or
            // an empty string throws NumberFormatException from toLong before any request is sent.
            val userIds: List<String> = pointUserIds.split(",")
            val integerListUserIds: MutableList<Long> = ArrayList()
            for (userId in userIds) {
                integerListUserIds.add(userId.toLong())
            }

            val sign = LoginStatusApi.getInstance().isSign
            val plos: PassportLoginOrSwitch = when (sign) {
                true -> {
                    // The CertInfo is requested for the same path and method as the multiLogin
                    // request it goes with; only its popToken is sent.
                    val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/login", "POST")
                    mPassportApi.multiLogin(
                        ssid,
                        integerListUserIds.toLongArray(),
                        mJwkPublicKey,
                        nonceString,
                        mManagerSessionHandler.ksoSid,
                        mManagerSessionHandler.wpssid,
                        mManagerSessionHandler.idToken,
                        certInfo.popToken,
                        mManagerSessionHandler.rtkP,
                        mManagerSessionHandler.rtkS,
                        mManagerSessionHandler.rtkC,
                        mManagerSessionHandler.userId,
                        mManagerSessionHandler.companyId,
                        LoginCookieManager.getInstance().appVersion
                    )
                }
                else -> {
                    mPassportApi.login(
                        ssid,
                        integerListUserIds.toLongArray(),
                        mJwkPublicKey,
                        nonceString,
                        LoginCookieManager.getInstance().appVersion
                    )
                }
            }

            // Uses the same isSign value as the request choice above, so a signed multiLogin is
            // always reported as CHANGE_ACCOUNT.
            val statusEvent = when (sign) {
                true -> LoginStatusEvent.CHANGE_ACCOUNT
                else -> LoginStatusEvent.LOGIN_SUCCESS
            }

            return loginApiResultAndUpdateSession(plos, statusEvent)
        }

        /**
         * Sends a signed debug request carrying only the popToken and ksoSid. The CommonResult is
         * written to standard output and nothing is returned.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun debugUserInfo() {
            LogCore.i(TAG, "debugUserInfo()")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/api/debug_userinfo", "GET")
            LogCore.d(TAG, "debugUserInfo ：popToken")
            val result: CommonResult<Void> = mPassportApi.debugUserInfo(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid
            )
            println(result)
        }


        /**
         * companyId must parse as a Long; a non-numeric id throws NumberFormatException before the
         * query runs.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun getCompanyName(companyId: String): String {
            LogCore.i(TAG, "getCompanyName() companyId:$companyId")
            return mAccountQueryApi.getCompanyName(companyId.toLong())
        }

        /**
         * Logs, then reads the key through mJwkPublicKey, which asks KeystoreEcdsaSignHelper on
         * each call; nothing here caches it.
         */
        @JvmStatic
        fun getJwkPublicKey(): String {
            LogCore.i(TAG, "getJwkPublicKey()")
            return mJwkPublicKey
        }

        /**
         * Computed property, not a stored field: every use, including those in appLogin and
         * grantTokenAuthorCode, calls getJwkPublicKeyString again.
         */
        private val mJwkPublicKey: String
            get() = KeystoreEcdsaSignHelper.getJwkPublicKeyString()

        /**
         * A Kotlin call with no argument resolves to this parameterless overload rather than the
         * defaulted one below; both send the current ksoSid.
         */
        @Throws(YunException::class)
        fun getSwitchUsers(): CommonResult<SwitchUsers> {
            LogCore.i(TAG, "getSwitchUsers()")
            return getSwitchUsers(mManagerSessionHandler.ksoSid)
        }

        /**
         * Fetches switchable users for the given ksoSid, which may be null, while every other
         * session field still comes from the handler. The popToken is issued for the switch_users
         * GET path.
         */
        @Throws(YunException::class)
        fun getSwitchUsers(ksoSid: String? = mManagerSessionHandler.ksoSid): CommonResult<SwitchUsers> {

            LogCore.d(TAG, "getSwitchUsers")

            val certInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/api/switch_users", "GET")

            return mPassportApi.getSwitchUsers(
                certInfo.popToken,
                ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Looks up login status for any wpsSid passed in. No CertInfo is requested and the session
         * handler is neither read nor written.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun getUserAccountType(wpsSid: String?): LoginStatusInfo {
            LogCore.i(TAG, "getUserAccountType()")
            return mAccountQueryApi.getLoginStatusInfo(wpsSid)
        }

        /**
         * Queries devices for the current session's wpssid; the trustDevice flag is passed through
         * unchanged.
         */
        @Suppress("SameParameterValue")
        @Throws(YunException::class)
        fun getUserDevices(trustDevice: Boolean): ArrayList<DeviceInfo> {
            LogCore.i(TAG, "getUserDevices() trustDevice:$trustDevice ")
            return mAccountQueryApi.getUserDevices(mManagerSessionHandler.wpssid, trustDevice)
        }

        /**
         * Derives the code challenge from codeVerifier with RandomStringGenerator and requests an
         * authorization code for it. Only the challenge is sent, not the verifier;
         * grantTokenAuthorCode takes a verifier for the later exchange.
         */
        @JvmStatic
        @Suppress("SameParameterValue")
        @Throws(YunException::class)
        fun grantAuthorizeCode(codeVerifier: String, mode: String): CommonResult<AuthorizeData> {
            LogCore.i(TAG, "codeVerifier() mode:$mode")
            val codeChallenge = RandomStringGenerator.INSTANCE.generateCodeChallenge(codeVerifier)
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/grant_authorize_code", "POST")
            LogCore.d(TAG, "grantAuthorizeCode ：popToken")
            return mPassportApi.grantAuthorizeCode(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mode,
                codeChallenge,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Same request as grantAuthorizeCode, for callers that already hold a challenge. The
         * challenge string is logged and sent exactly as given.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun grantAuthorizeCodeByChallenge(codeChallenge: String, mode: String): CommonResult<AuthorizeData> {
            LogCore.i(TAG, "grantAuthorizeCodeByChallenge() codeChallenge: $codeChallenge mode:$mode")
            val certInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/grant_authorize_code", "POST")
            LogCore.d(TAG, "grantAuthorizeCode ：popToken")
            return mPassportApi.grantAuthorizeCode(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mode,
                codeChallenge,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Exchanges the session's refresh token for new session cookies. The reply is handled as
         * REFRESH_EVENT: cookies go through updateLoginSafeSession, the stored user id is not
         * rewritten, and the broadcast is on_kso_sid_update.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun grantRefreshToken(): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "grantTokenRefreshToken()")
            val refreshToken = mManagerSessionHandler.refreshToken
            // Uses getCerInfoWithUrlNoCheckTime, whereas every other signed call in this class
            // uses getCertInfoWithURIForSdk. The popToken is issued for the grant_token POST path.
            val cerInfo: CertInfo = TokenRefreshManager.instance.getCerInfoWithUrlNoCheckTime("/passport/secure/api/grant_token", "POST")
            LogCore.d(TAG, "grantTokenRefreshToken ：popToken")

            val plos = mPassportApi.refreshToken(
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                "refresh_token",
                refreshToken,
                cerInfo.popToken,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.REFRESH_EVENT)
        }


        /**
         * Exchanges an authorization code, its verifier and codeSign for a session. When not
         * signed in, the request carries only those values, the JWK key and the app version. When
         * signed in it adds the full session and a grant_token popToken, and the result is
         * reported as CHANGE_ACCOUNT instead of LOGIN_SUCCESS. As in appLogin, isSign is read once
         * for both choices.
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        @Throws(YunException::class)
        fun grantTokenAuthorCode(codeVerifier: String, code: String, codeSign: String): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "grantTokenAuthorCode()")
            val sign = LoginStatusApi.getInstance().isSign
            val plos = when (sign) {
                false -> {
                    mPassportApi.grantTokenByAuthCodeNotItk(
                        "authorization_code",
                        codeVerifier,
                        code,
                        codeSign,
                        mJwkPublicKey,
                        LoginCookieManager.getInstance().appVersion
                    )
                }
                else -> {
                    val cerInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/grant_token", "POST")
                    mPassportApi.grantTokenByAuthCodeWithItk(
                        "authorization_code",
                        codeVerifier,
                        code,
                        codeSign,
                        mJwkPublicKey,
                        mManagerSessionHandler.ksoSid,
                        mManagerSessionHandler.wpssid,
                        mManagerSessionHandler.idToken,
                        cerInfo.popToken,
                        mManagerSessionHandler.rtkP,
                        mManagerSessionHandler.rtkS,
                        mManagerSessionHandler.rtkC,
                        mManagerSessionHandler.userId,
                        mManagerSessionHandler.companyId,
                        LoginCookieManager.getInstance().appVersion
                    )
                }
            }

            val statusEvent = when (sign) {
                true -> LoginStatusEvent.CHANGE_ACCOUNT
                else -> LoginStatusEvent.LOGIN_SUCCESS
            }

            return loginApiResultAndUpdateSession(plos, statusEvent)
        }

        /**
         * Logs out with mode "all" and both numeric ids zero. Unlike the other logout methods it
         * bypasses loginApiResultAndUpdateSession: no cookies are parsed and no business
         * interceptor runs. On "ok" it broadcasts LOGOUT and clears the stored user id directly.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun logoutAllLoginUser(): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "logoutAllLoginUser()")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/logout", "POST")
            LogCore.d(TAG, "logoutAllLoginUser：popToken")

            val plos: YunRespData<*> = mPassportApi.logout(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "all",
                "",
                0L,
                0L,
                "",
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
            val jsonObject = JSONObject()
            // The reply body is cast to CommonResult; a body of any other type throws
            // ClassCastException here.
            val result = (plos.body as CommonResult<*>)
            // A null or any other result returns the server's code and message, leaving the
            // session and the stored user id as they were.
            if ("ok".equals(result.result)) {
                val statusEvent = LoginStatusEvent.LOGOUT
                dealCpEvent(statusEvent)
                return setLoginApiResultSuccess(jsonObject, statusEvent)
            } else {
                return LoginApiResult(jsonObject, result.result, result.message)
            }
        }

        /**
         * Sends mode "none" with the target user id as the numeric argument. The reply is handled
         * as CHANGE_ACCOUNT, so the session is updated from cookies and, while signed in, the
         * stored user id is taken from the updated session.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun logoutCurrentAndChange(userId: String): LoginApiResult<JSONObject> {
            LogCore.i(TAG, "logoutCurrentAndChange() userId:$userId")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/logout", "POST")
            LogCore.d(TAG, "logoutCurrentAndChange ：popToken")

            val plos = mPassportApi.logout(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "none",
                "",
                userId.toLong(),
                0L,
                "",
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.CHANGE_ACCOUNT)
        }

        /**
         * Same request as logoutCurrentAndChange except the mode is "flush"; userId must parse as
         * a Long. Its log lines reuse the logoutCurrentAndChange text, so the two look alike in
         * logs.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun logoutCurrentOfflineAndChange(userId: String): LoginApiResult<JSONObject> {
            LogCore.i(TAG, "logoutCurrentAndChange() userId:$userId")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/logout", "POST")
            LogCore.d(TAG, "logoutCurrentAndChange ：popToken")

            val plos = mPassportApi.logout(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "flush",
                "",
                userId.toLong(),
                0L,
                "",
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.CHANGE_ACCOUNT)
        }


        /**
         * Sends mode "none" with both numeric ids zero, unlike logoutCurrentAndChange, which
         * passes a target. The reply is still handled as CHANGE_ACCOUNT, not LOGOUT.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun logoutOnlyCurrent(): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "logoutOnlyCurrent()")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/logout", "POST")
            LogCore.d(TAG, "popToken")

            val plos = mPassportApi.logout(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "none",
                "",
                0L,
                0L,
                "",
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.CHANGE_ACCOUNT)
        }

        /**
         * Sends mode "others" with delUserId as the numeric target. currentUserid is only logged,
         * and the handler's userId is sent instead. The reply is handled as REFRESH_EVENT, so the
         * current session is updated but the stored user id stays.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun logoutOtherUser(currentUserid: String, delUserId: String): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "logoutOtherUser() currentUserid:$currentUserid delUserId:$delUserId")
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/logout", "POST")
            LogCore.d(TAG, "logoutOtherUser ：popToken")

            val plos = mPassportApi.logout(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "others",
                "",
                delUserId.toLong(),
                0L,
                "",
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.REFRESH_EVENT)
        }

        /**
         * passkey 删除
         */
        @Throws(YunException::class)
        fun passKeyDelete(
            id: String,
        ): CommonResult<PassKeyRegisterOrClose> {
            // The passkey id goes after the full session fields; the popToken is issued for the
            // passkey delete POST path.
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/delete", "POST")
            return mPassportApi.passKeyDelete(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                id,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Pages through registered passkeys; size and page are passed through without any range
         * check.
         */
        @Throws(YunException::class)
        fun passKeyList(size: Int, page: Int): CommonResult<PassKeyList> {
            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/list", "GET")
            return mPassportApi.passkeyList(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                size,
                page,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Requests a login challenge whose request carries only the numeric userId and the app
         * version. A non-numeric userId throws NumberFormatException.
         */
        @Throws(YunException::class)
        fun passKeyLoginChallenge(
            userId: String,
        ): CommonResult<LoginChallenge> {

            TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/login/challenge", "POST")

            return mPassportApi.passkeyLoginChallenge(
                userId.toLong(),
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Registers a passkey by building a client-data JSON: the type, the challenge taken from
         * clientData, the origin from the dynamic account entry URL, and public_key from rawId.
         * The JSON is sent encoded as the nonce and signed with the fingerprint keystore key, with
         * the credential type "public-key".
         */
        @Throws(YunException::class)
        fun passKeyRegister(
            rawId: String,
            clientData: String,
            deviceName: String
        ): CommonResult<PassKeyRegisterOrClose> {

            // Only the popToken is kept from the CertInfo, which is issued for the passkey
            // register path.
            val popToken = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/register", "POST").popToken


            val json = JSONObject();
            json.put("type", "passkey.register");
            json.put("challenge", clientData);
            json.put("origin", LoginCoreConfig.getDymicServerEntryUrl("account"));
            json.put("public_key", rawId)
            // org.json escapes '/' as '\/' in toString, so "a/b" becomes "a\/b". The replace turns
            // it back into "a/b", so the encoded nonce and the signature both cover the unescaped
            // text.
            val jsonString: String = json.toString().replace("\\/", "/");
            LogCore.i("passKeyRegister():" + json)

            // The nonce and the signature must both come from this same jsonString; building
            // either from different text would make them describe different data.
            val nonceString = EncodedText.encodeString(jsonString).value
            val signature = KeystoreFingerSignHelper.signDataString(jsonString)
            return mPassportApi.passKeyRegister(
                popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                nonceString,
                signature,
                "public-key",
                deviceName,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Sends only the session fields and a popToken for the register options POST path, and
         * returns the PassKeyOption reply unchanged.
         */
        @Throws(YunException::class)
        fun passKeyRegisterOptions(): CommonResult<PassKeyOption> {

            val certInfo: CertInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/register/options", "POST")
            return mPassportApi.passKeyRegisterOptions(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )
        }

        /**
         * Passkey login while a session exists. The client-data JSON is signed with the
         * fingerprint key, and the credential string is separately signed with the ECDSA key; both
         * signatures and the JWK public key go in one request. Although a session exists, the
         * reply is handled as LOGIN_SUCCESS, so cookies go through parseLoginSafeSession.
         */
        @Throws(YunException::class)
        fun passkeyLoginHaveLoginStatus(
            rawId: String,
            userId: String,
            clientData: String,
            credential: String,
        ): LoginApiResult<JSONObject> {


            val json = JSONObject();
            // The type is "passkey.login" here instead of "passkey.register", and unlike
            // registration no public_key field is added.
            json.put("type", "passkey.login");
            json.put("challenge", clientData);
            json.put("origin", LoginCoreConfig.getDymicServerEntryUrl("account"));
            // Same slash unescaping as in passKeyRegister, so the nonce and the signature cover
            // identical text.
            val jsonString: String = json.toString().replace("\\/", "/");
            LogCore.i("passKeyRegister():" + json)

            val nonceString = EncodedText.encodeString(jsonString).value
            val signature = KeystoreFingerSignHelper.signDataString(jsonString)

            val certInfoWithURIForSdk = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/passkey/login", "POST")
            val popToken = certInfoWithURIForSdk.popToken

            // Each session value is read once, after the CertInfo call, and sent exactly as
            // captured.
            val ksoSid = mManagerSessionHandler.ksoSid

            val wpssid = mManagerSessionHandler.wpssid
            val idToken = mManagerSessionHandler.idToken
            val rtkP = mManagerSessionHandler.rtkP
            val rtkS = mManagerSessionHandler.rtkS
            val rtkC = mManagerSessionHandler.rtkC
            val userIdX = mManagerSessionHandler.userId
            val companyId = mManagerSessionHandler.companyId

            // userIdX holds the session handler's user id and is sent among the session fields;
            // this parsed userId is a separate argument.
            val userIdLong = userId.toLong()
            val plos = mPassportApi.passkeyLoginHaveLoginStatus(
                popToken,
                ksoSid,
                wpssid,
                idToken,
                rtkP,
                rtkS,
                rtkC,
                userIdX,
                companyId,
                rawId,
                signature,
                userIdLong,
                nonceString,
                "public_key",
                credential,
                "wps_mobile",
                KeystoreEcdsaSignHelper.getJwkPublicKeyString(),
                KeystoreEcdsaSignHelper.signDataString(credential),
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.LOGIN_SUCCESS);

        }

        /**
         * Uses the same client-data JSON and the same two signatures as
         * passkeyLoginHaveLoginStatus. The request carries the ssid instead of session fields, and
         * no CertInfo is requested.
         */
        @Throws(YunException::class)
        fun passkeyLoginNotLogin(
            ssid: String,
            userId: String,
            clientData: String,
            credential: String
        ): LoginApiResult<JSONObject> {
            val json = JSONObject();
            json.put("type", "passkey.login");
            json.put("challenge", clientData);
            json.put("origin", LoginCoreConfig.getDymicServerEntryUrl("account"));
            val jsonString: String = json.toString().replace("\\/", "/");
            LogCore.i("passKeyRegister():" + json)

            val nonceString = EncodedText.encodeString(jsonString).value
            val signature = KeystoreFingerSignHelper.signDataString(jsonString)


            val userIdLong = userId.toLong()
            val plos = mPassportApi.passkeyLoginNotLogin(
                ssid,
                signature,
                userIdLong,
                nonceString,
                "public_key",
                credential,
                "wps_mobile",
                KeystoreEcdsaSignHelper.getJwkPublicKeyString(),
                KeystoreEcdsaSignHelper.signDataString(credential),
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.LOGIN_SUCCESS);

        }

        @JvmStatic
        fun queryHistory(from: String, max: String, jwtToken: String? = mManagerSessionHandler.idToken): String {
            return ""
        }

        /**
         * Discards the LoginApiResult. On an "ok" reply the session is still updated inside
         * grantRefreshToken; a non-ok reply is dropped here without an exception.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun refreshToken() {
            LogCore.i(TAG, "refreshToken()")
            grantRefreshToken()
        }

        /**
         * Registers with ssid and registerParams while signed in. The ssid signature comes from
         * LoginStatusApi.signData, and the JWK key from getJwkPublicKey, which also logs. The
         * boolean false is passed as given, and the reply is handled as CHANGE_ACCOUNT.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun registerHaveLoginStatus(ssid: String, registerParams: String): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "register() registerParams:$registerParams")

            val signData = LoginStatusApi.getInstance().signData(ssid)
            val certInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/register", "POST")

            val plos = mPassportApi.registerHaveLoginStatus(
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                ssid,
                registerParams,
                getJwkPublicKey(),
                signData,
                false,

                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,

                certInfo.popToken,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.CHANGE_ACCOUNT)
        }

        /**
         * Variant with no session fields and no popToken. The reply is handled as LOGIN_SUCCESS,
         * so cookies go through parseLoginSafeSession.
         */
        @JvmStatic
        @Throws(YunException::class)
        fun registerNotLoginStatus(ssid: String, registerParams: String): LoginApiResult<JSONObject> {
            LogCore.i(TAG, "register() registerParams:$registerParams")

            val signData = LoginStatusApi.getInstance().signData(ssid)
            val plos = mPassportApi.registerNotLoginStatus(
                ssid,
                registerParams,
                getJwkPublicKey(),
                signData,
                false,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.LOGIN_SUCCESS)
        }

        /**
         * Switches to userId with mode "hangup" and the current session; the target must parse as
         * a Long. The reply is handled as CHANGE_ACCOUNT, so cookies are applied through
         * updateLoginSafeSession and, while signed in, the stored user id follows the session.
         */
        @Throws(YunException::class)
        fun switchUser(userId: String): LoginApiResult<JSONObject> {
            LogCore.i(TAG, "switchUser() userId: $userId")
            val certInfo = TokenRefreshManager.instance.getCertInfoWithURIForSdk("/passport/secure/api/switch_user", "POST")

            val plos = mPassportApi.switchUser(
                certInfo.popToken,
                mManagerSessionHandler.ksoSid,
                mManagerSessionHandler.wpssid,
                mManagerSessionHandler.idToken,
                "hangup",
                userId.toLong(),
                mManagerSessionHandler.rtkP,
                mManagerSessionHandler.rtkS,
                mManagerSessionHandler.rtkC,
                mManagerSessionHandler.userId,
                mManagerSessionHandler.companyId,
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.CHANGE_ACCOUNT)
        }

        /**
         * Upgrades the given wpssid and wpssids into a signed session. A fresh verifier is
         * generated and turned into a challenge. Only the challenge, its ECDSA signature and the
         * JWK public key are sent; the verifier is not kept after the method returns. The reply is
         * handled as LOGIN_SUCCESS.
         */
        @JvmStatic
        @Throws(YunException::class, Exception::class)
        fun upgrade(wpssid: String, wpssids: String): LoginApiResult<JSONObject> {

            LogCore.i(TAG, "upgrade()")
            // code verifier length is drawn from 43..128
            val coderVerifier = RandomStringGenerator.INSTANCE.generateCodeVerifier(SecureRandom().nextInt(86) + 43)
            val codeSign = RandomStringGenerator.INSTANCE.generateCodeChallenge(coderVerifier)

            val plos: PassportLoginOrSwitch = mPassportApi.upgrade(
                wpssid,
                wpssids,
                KeystoreEcdsaSignHelper.getJwkPublicKeyString(),
                codeSign,
                KeystoreEcdsaSignHelper.signDataString(codeSign),
                LoginCookieManager.getInstance().appVersion
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.LOGIN_SUCCESS)
        }

        /**
         * Same challenge and signature steps as upgrade, but for a single wpssid through the
         * oversea passport API, which here receives no app version.
         */
        @JvmStatic
        @Throws(YunException::class, Exception::class)
        fun upgradeOversea(wpssid: String): LoginApiResult<JSONObject> {
            LogCore.i(TAG, "upgradeOversea()")

            // code verifier length is drawn from 43..128
            val coderVerifier = RandomStringGenerator.INSTANCE.generateCodeVerifier(SecureRandom().nextInt(86) + 43)
            val codeSign = RandomStringGenerator.INSTANCE.generateCodeChallenge(coderVerifier)

            val plos = mOverSeaPassportApi.overseaUpgradeStatus(
                wpssid,
                KeystoreEcdsaSignHelper.getJwkPublicKeyString(),
                codeSign,
                KeystoreEcdsaSignHelper.signDataString(codeSign)
            )

            return loginApiResultAndUpdateSession(plos, LoginStatusEvent.LOGIN_SUCCESS)
        }

    }

}
