/*
 * Runs the login flows of a host screen: each public entry logs, takes the host's lifecycle
 * coroutine scope, and does its work on Dispatchers.IO, switching to Dispatchers.Main for the
 * callback calls made inside coroutines. Some entries call LoginApiRepository and turn its
 * LoginResult into session switching, ErrorHandler calls or SMS callback notifications. Others
 * hand off to package functions imported under *Body aliases, or call the sign SDK directly.
 * Verification flows that produce an ssid meet in getAuthUsersAndDealRegisterOrLogin, which
 * fetches the account list and routes to registration, the recycled-phone page, the account picker
 * or appLogin. All flows share mActivity and mLoginCallback, and once onDestroy clears them, every
 * scoped entry returns without doing work.
 */
package cn.norvavio.moffice.main.api

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import cn.norvavio.moffice.main.LoginDataStash
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.register.RegisterDialog
import cn.norvavio.moffice.main.repository.LoginApiRepository
import cn.norvavio.moffice.main.result.ErrorHandler
import cn.norvavio.moffice.main.result.LoginResult
import cn.norvavio.moffice.main.utils.LoginPersistence
import cn.norvavio.yunkit.exception.YunException
import cn.norvavio.yunkit.model.account.DeviceInfo
import cn.norvavio.yunkit.model.account.SwitchUsers
import cn.norvavio.yunkit.model.session.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.HostContext
import cn.norvavio.moffice.main.api.chinaMobileVerify as chinaMobileVerifyBody
import cn.norvavio.moffice.main.api.getThirdPartyVerifyUrl as getThirdPartyVerifyUrlBody
import cn.norvavio.moffice.main.api.oauthTwiceVerifyAndLogin as oauthTwiceVerifyAndLoginBody
import cn.norvavio.moffice.main.api.oauthVerify as oauthVerifyBody
import cn.norvavio.moffice.main.api.oauthVerifyAndLogin as oauthVerifyAndLoginBody
import cn.norvavio.moffice.main.api.oauthVerifyToWeb as oauthVerifyToWebBody
import cn.norvavio.moffice.main.api.register as registerBody
import cn.norvavio.moffice.main.api.safeRegister as safeRegisterBody
import cn.norvavio.moffice.main.api.smsVerify as smsVerifyBody
import cn.norvavio.moffice.main.api.verifyDingDingAndLogin as verifyDingDingAndLoginBody

/**
 * loginProcess 主功能接口
 */
class LoginProcessApiRequest(
    activity: HostContext,
    callback: LoginCallback?,
    apiBridgeCallback: APIBridgeCallback
) : BaseApiService() {

    /**
     * Holds the host whose lifecycleScope runs every flow. onDestroy sets it to null, after which
     * getCoroutineScope yields null and the scoped entries return early.
     */
    private var mActivity: HostContext? = activity
    
    private fun getCoroutineScope(): CoroutineScope? {
        // The var is read once into a local so that the null check and the lifecycleScope access
        // see the same value.
        val activity = mActivity
        return if (activity != null) {
            activity.lifecycleScope
        } else {
            // With no host, the failure is reported on the caller's thread, not on Main. It
            // reaches nobody if onDestroy has already cleared mLoginCallback.
            LogCore.e(TAG, "[getCoroutineScope] mActivity is null, cannot get lifecycleScope")
            mLoginCallback?.onLoginFailed("Activity is null", "getCoroutineScope")
            null
        }
    }

    internal val TAG: String = LoginProcessApiRequest::class.java.simpleName
    @JvmField
    var mLoginCallback: LoginCallback? = callback
    /**
     * Non-null, and onDestroy does not clear it, so the register, recycled-phone and
     * account-picker routing below never needs a null check.
     */
    internal val mApiBridgeCallback: APIBridgeCallback = apiBridgeCallback

    /**
     * 重构后使用的 Repository 实例
     */
    private val loginApiRepository: LoginApiRepository = LoginApiRepository()

    /**
     * 此类完成的登录行为有：登录态统一，切账号，注册
     */


    /**
     * 指纹登录，使用 ssid 和 userid 登录。*/
    fun appFingerLogin(ssid: String, userId: String, onSuccess: Function1<Session?, Unit>, onFail: Function2<String?, String?, Unit>) {
        LogCore.i(TAG, "appFingerLogin ssid :$ssid userid : $userId ")
        val scope = getCoroutineScope() ?: return
        // The wait screen is switched on through Main before the SDK call, so it is showing before
        // any network work starts on IO.
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(true)
            }
            LogCore.i(TAG, "appLogin ssid :$ssid userid : $userId ")
            try {
                // When the data is null, no session is switched and onSuccess receives null.
                val data = LoginSignSdkApi.appLogin(ssid, userId).data as JSONObject?
                val session = if (data != null) getUserAndChangeSession(data) else null
                withContext(Dispatchers.Main) {
                    onSuccess(session)
                }
            } catch (e: YunException) {
                // Only YunException is caught here. Message and result are prefixed with "", so a
                // null value arrives as the text "null".
                LogCore.e(TAG, "appFingerLogin exception", e)
                withContext(Dispatchers.Main) {
                    onFail("" + e.message, "" + e.result)
                }
            }
        }
    }

    /**
     * 登录态统一，调用 appLogin 接口
     *  @param ssid
     *
     * @param userid
     * @param userIds
     */
    fun appLogin(ssid: String, userid: String, userIds: String) {
        LogCore.i(TAG, "appLogin ssid: $ssid userid: $userid")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // 显示 loading 框
            ErrorHandler.showLoading(mLoginCallback)

            try {
                // userIds 为空时，使用 userid 作为默认值
                val finalUserIds = if (TextUtils.isEmpty(userIds)) userid else userIds
                LogCore.i(TAG, "appLogin ssid: $ssid userId: $userid userIds: $userIds finalUserIds: $finalUserIds")

                // The repository reports server outcomes as a LoginResult. Success, Error and any
                // other subtype are each handled below, and thrown exceptions fall to the outer
                // catch.
                val result = loginApiRepository.appLogin(ssid, userid, finalUserIds)
                when (result) {
                    is LoginResult.Success<*> -> {
                        // 回调成功数据
                        val data = result.data as JSONObject?
                        data?.let {
                            // Switches the current session from the returned user data. With null
                            // data this step is skipped, but appLoginSuccess still runs.
                            getUserAndChangeSession(it)
                        }
                        LogCore.i(TAG, "[appLogin] success ssid=$ssid userid=$userid")
                        appLoginSuccess()
                    }
                    is LoginResult.Error -> {
                        // 统一错误处理
                        LogCore.w(TAG, "[appLogin] error code=${result.errorCode} msg=${result.errorMsg}")
                        // The Error result is rebuilt as a YunException carrying errorCode in
                        // result, so returned errors and thrown ones share one ErrorHandler path.
                        // ssid and userid go along, unlike in the account/password and web-code
                        // flows.
                        val exception = YunException(result.errorMsg)
                        exception.result = result.errorCode
                        ErrorHandler.handleLoginError(
                            exception,
                            mLoginCallback,
                            mApiBridgeCallback,
                            ssid,
                            userid
                        )
                    }
                    else -> {
                        // 其他状态，关闭加载框
                        LogCore.w(TAG, "[appLogin] unexpected result type: $result")
                        // Neither success nor error: only the loading indicator is dismissed, and
                        // no failure is reported to the callback.
                        ErrorHandler.hideLoading(mLoginCallback)
                    }
                }
            } catch (e: Exception) {
                // 统一异常处理
                LogCore.e(TAG, "appLogin exception", e)
                // Thrown exceptions of any type take the same handler as Error results, with the
                // same ssid and userid.
                ErrorHandler.handleLoginError(
                    e,
                    mLoginCallback,
                    mApiBridgeCallback,
                    ssid,
                    userid
                )
            }
        }
    }

    /**
     * 二次验证成功后登录，使用 ssid 和 userIds 登录。
     */
    fun appTwiceVerifySuccessAndLogin(ssid: String, userid: String, userIds: String, onSuccess: Function1<Session?, Unit>, onFail: Function2<String?, String?, Unit>) {
        LogCore.i(TAG, "appTwiceVerifySuccessAndLogin ssid :$ssid userid : $userid ")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(true)
            }
            LogCore.i(TAG, "appLogin ssid :$ssid userid : $userid userIds:$userIds")
            try {
                // Unlike appFingerLogin, the SDK receives userIds as its second argument; userid
                // is only logged.
                val data = LoginSignSdkApi.appLogin(ssid, userIds).data as JSONObject?
                val changed = if (data != null) getUserAndChangeSession(data) else null
                withContext(Dispatchers.Main) {
                    onSuccess(changed)
                }
            } catch (e: YunException) {
                // SDK errors report their result code to onFail.
                LogCore.e(TAG, "appTwiceVerifySuccessAndLogin YunException", e)
                withContext(Dispatchers.Main) {
                    onFail("" + e.message, "" + e.result)
                }
            } catch (e: Exception) {
                // Any other exception reports an empty code string.
                LogCore.e(TAG, "appTwiceVerifySuccessAndLogin Exception", e)
                withContext(Dispatchers.Main) {
                    onFail("" + e.message, "")
                }
            }
        }
    }

    /**
     * china-mobile verify china-mobile getphonenumber token
     *
     * @param token
     * @param userid
     * @param userIds
     */
    fun chinaMobileVerify(token: String, userid: String, userIds: String) {
        LogCore.i(TAG, "chinaMobileVerify token: ***")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // The body function takes token, userIds, userid in that order, the reverse of this
            // method's last two parameters.
            chinaMobileVerifyBody(token, userIds, userid)
        }
    }

    /**
     * 测试函数，请不要调用
     */
    fun debugUserInfo() {
        // Runs synchronously on the caller's thread, outside the coroutine scope.
        LoginSignSdkApi.debugUserInfo()
    }

    /**
     * 获取授权用户并登录
     *  @param ssid
     *
     * @param uType
     */
    fun getAuthUserAndLogin(ssid: String, uType: String) {
        LogCore.i(TAG, "getAuthUserAndLogin ssid $ssid uType $uType")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(true)
            }
            // This coroutine waits for the whole account-list flow. That function clears the wait
            // screen itself on each branch that ends there; the single-account branch hands over
            // to appLogin instead.
            getAuthUsersAndDealRegisterOrLogin(ssid, uType)
            // loginSdk.getAuthUsers 获取成功，包可能是处理注册，号码异常或者是正常登录
            // loginSdk.getAuthUsers success, maybe register complete , a safe phone number or a normal login complete
        }
    }

    /**
     * 供web调用，获取授权用户并登录
     * @param ssid
     */
    fun getAuthUserAndLoginFromWeb(ssid: String) {
        LogCore.i(TAG, "getAuthUserAndLoginFromWeb()")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(true)
            }
            // An empty uType is passed, so an all-already-logged-in outcome reports an empty
            // message to onLoginFailed.
            getAuthUsersAndDealRegisterOrLogin(ssid, "")
        }
    }

    /**
     * 获取登录设备
     * get login devices
     * @return `List`
     */
    @Throws(YunException::class)
    fun getLoginDevices(trustDevice: Boolean): ArrayList<DeviceInfo> {
        LogCore.i(TAG, "trustDevice() trustDevice: $trustDevice ")
        // Not dispatched to IO here, so the SDK call runs on whatever thread calls this method. A
        // YunException propagates to that caller.
        return LoginSignSdkApi.getUserDevices(trustDevice)
    }

    /**
     * 获取三方验证链接
     * @param type
     * @param ssid
     * @param params
     * @param extras
     * @param onSuccess
     * @param onFail
     */
    fun getThirdPartyVerifyUrl(type: String, ssid: String, params: String, extras: String, onSuccess:
    Function1<String?, Unit?>, onFail: Function2<String?, String?, Unit>) {
        LogCore.i(TAG, "getThirdPartyVerifyUrl : type$type ssid: $ssid")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // Arguments are reordered to type, params, extras, ssid for the body function. The
            // lambdas only forward to the caller's callbacks.
            getThirdPartyVerifyUrlBody(type, params, extras, ssid, { url -> onSuccess(url) }, { msg, code -> onFail(msg, code) })
        }
    }

    /**
     * 三方二次校验并登录
     * @param ssid
     * @param uType
     * @param accessToken
     * @param thirdId
     * @param mackey
     * @param appId
     * @param userid
     * @param userIds
     */
    fun oauthTwiceVerifyAndLogin(ssid: String?, uType: String, accessToken: String?, thirdId: String?, mackey: String?, appId: String?, userid: String, userIds: String) {
        LogCore.i(TAG, "oauthVerifyAndLogin ssid $ssid uType $uType")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // Null strings become "" before the call, so the body function never sees null. userid
            // and userIds are passed in this method's order.
            oauthTwiceVerifyAndLoginBody(ssid ?: "", uType, accessToken ?: "", thirdId ?: "", mackey ?: "", appId ?: "", userid, userIds)
        }
    }

    /**
     * 三方授权校验
     */
    fun oauthVerify(ssid: String?, uType: String, accessToken: String?, thirdId: String?, mackey: String?, appId: String?, onSuccess:
    Function1<Session?, Unit>, onFail: Function2<String?, String?, Unit>) {
        LogCore.i(TAG, "oauthVerifyAndLogin ssid $ssid uType $uType")
        val scope = getCoroutineScope() ?: return
        // Success discards the body's result and hands onSuccess a null Session. Failure flattens
        // the exception into message and result strings, with a null arriving as "null".
        scope.launch(Dispatchers.IO) {
            // The verify call gives only a new ssid, no session.
            oauthVerifyBody(ssid ?: "", uType, accessToken ?: "", thirdId ?: "", mackey ?: "", appId ?: "", { _ -> onSuccess(null) },
                { e -> onFail("" + e.message, "" + e.result) })
        }
    }

    /**
     * 三方授权登录
     *
     * @param ssid
     * @param uType
     * @param accessToken
     * @param thirdId
     * @param mackey
     */
    fun oauthVerifyAndLogin(ssid: String?, uType: String, accessToken: String?, thirdId: String?, mackey: String?, appId: String?) {
        LogCore.i(TAG, "oauthVerifyAndLogin ssid $ssid uType $uType accessToken *** thirdId$thirdId mackey *** appId $appId")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // Null credentials become "", as in the other oauth entries. No callbacks are passed,
            // so the outcome is reported from within the body function.
            oauthVerifyAndLoginBody(ssid ?: "", uType, accessToken ?: "", thirdId ?: "", mackey ?: "", appId ?: "")
        }
    }

    /**
     * 三方授权校验，结果交给web
     *
     * @param ssid
     * @param uType
     * @param accessToken
     * @param thirdId
     * @param mackey
     */
    fun oauthVerifyToWeb(ssid: String?, uType: String, accessToken: String?, thirdId: String?, mackey: String?, appId: String?) {
        LogCore.i(TAG, "oauthVerifyToWeb ssid $ssid uType $uType accessToken *** thirdId$thirdId mackey *** appId $appId")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // Same null-to-empty mapping as oauthVerifyAndLogin, with the result routed by the
            // body function toward the web side.
            oauthVerifyToWebBody(ssid ?: "", uType, accessToken ?: "", thirdId ?: "", mackey ?: "", appId ?: "")
        }
    }

    /**
     * 清理资源，防止内存泄漏
     *
     * Clean up resources to prevent memory leaks
     */
    fun onDestroy() {
        LogCore.i(TAG, "[onDestroy] releasing resources")

        // 取消所有协程任务
        // Cancel all coroutine tasks
        val scope = getCoroutineScope()
        // This cancels the host's own lifecycleScope, not a scope owned by this class, so other
        // coroutines the host runs there stop too. The scope must be fetched before mActivity is
        // cleared. On a second call no host is found, so an error is logged and cancellation is
        // skipped.
        scope?.cancel()

        // 清除 Activity 引用
        // Clear Activity reference
        mActivity = null

        // 清除回调引用
        // Clear callback reference
        mLoginCallback = null
    }

    /**一键登录验证*/
    fun oneLoginVerify(ssid: String, uType: String) {
        LogCore.i(TAG, "oneLoginVerify ssid: $ssid uType: $uType")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(true)
            }
            try {
                getAuthUsersAndDealRegisterOrLogin(ssid, uType)
            } catch (e: YunException) {
                // On failure, the wait screen is cleared before the failure callback, both on
                // Main.
                LogCore.e(TAG, "oneLoginVerify exception", e)
                withContext(Dispatchers.Main) {
                    mLoginCallback?.setWaitScreen(false)
                    mLoginCallback?.onLoginFailed("" + e.message, "" + e.result)
                }
            }
        }
    }

    /**
     * 注册(Register new users)
     *
     * @param ssid
     */
    fun register(ssid: String) {
        LogCore.i(TAG, "register ssid: $ssid ")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            registerBody(ssid)
        }
    }

    /**
     * 安全注册
     * @param ssid
     */
    fun safeRegister(ssid: String, uType: String, dialog: RegisterDialog) {
        LogCore.i(TAG, "safeRegister ssid $ssid")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            safeRegisterBody(ssid, uType, dialog)
        }
    }

    /**
     * 发送短信验证码
     *
     * sendSms
     *  @param phone
     * @param captcha
     * @param cookies
     * @param from
     * @param callback
     */
    fun sendSms(phone: String, captcha: String, cookies: String, from: String, callback: SmsOrVerifyResultCallback) {
        LogCore.i(TAG, "sendSms phone: $phone captcha: $captcha")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            try {
                // 调用异步Repository方法
                val result = loginApiRepository.sendSms(phone, captcha, cookies, from)

                withContext(Dispatchers.Main) {
                    // The result is cast unchecked to LoginResult<Unit> so it can go to
                    // notifySmsResult, which receives both success and error outcomes.
                    notifySmsResult(result as LoginResult<Unit>, callback)
                }
            } catch (e: Exception) {
                LogCore.e(TAG, "sendSms exception", e)
                withContext(Dispatchers.Main) {
                    // Thrown exceptions go to notifySendSmsError on the SMS callback, and
                    // mLoginCallback is not touched.
                    notifySendSmsError(callback, e)
                }
            }
        }
    }

    /**
     * 短信验证码校验
     * @param phone
     * @param smsCode
     */
    fun smsVerify(phone: String, smsCode: String) {
        LogCore.i(TAG, "smsVerify phone: $phone smsCode: ***")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // This instance is passed explicitly to the body function together with the phone and
            // code.
            smsVerifyBody(phone, smsCode, this@LoginProcessApiRequest)
        }
    }

    /**
     * 验证手机号，验证码并登录
     *  @param ssid
     *
     * @param phone
     * @param smsCode
     */
    fun smsVerifyAndLogin(ssid: String, phone: String, smsCode: String, callback: SmsOrVerifyResultCallback) {
        LogCore.i(TAG, "smsVerifyAndLogin")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // 显示 loading 框
            ErrorHandler.showLoading(mLoginCallback)
            
            try {
                // A Success carries a new ssid as its data. The account-list step below uses it in
                // place of the ssid passed in.
                val result = loginApiRepository.verifySms(ssid, phone, smsCode)
                when (result) {
                    is LoginResult.Success<*> -> {
                        // 验证成功，继续后续流程
                        LogCore.i(TAG, "[smsVerifyAndLogin] verify success, ssid=${result.data}")
                        // 成功回调
                        withContext(Dispatchers.Main) {
                            // callback.onSuccess fires before the account list is fetched, so it
                            // confirms only the SMS check, not the login itself.
                            callback.onSuccess()
                        }
                        // 继续获取用户列表并处理登录
                        getAuthUsersAndDealRegisterOrLogin(result.data as String, "local_phone_sms")
                    }
                    is LoginResult.Error -> {
                        // 验证失败，交给 UI 层处理
                        LogCore.w(TAG, "[smsVerifyAndLogin] error code=${result.errorCode} msg=${result.errorMsg}")
                        withContext(Dispatchers.Main) {
                            // The wait screen is cleared, and the Error result goes to the SMS
                            // callback rather than to ErrorHandler.
                            mLoginCallback?.setWaitScreen(false)
                            notifySmsResult(result, callback)
                        }
                    }
                    else -> {
                        // 其他状态，关闭加载框
                        LogCore.w(TAG, "[smsVerifyAndLogin] unexpected result type: $result")
                        ErrorHandler.hideLoading(mLoginCallback)
                    }
                }
            } catch (e: Exception) {
                // 异常时通过 callback 回调给 UI 层
                LogCore.e(TAG, "smsVerifyAndLogin exception", e)
                withContext(Dispatchers.Main) {
                    mLoginCallback?.setWaitScreen(false)
                    notifySendSmsError(callback, e)
                }
            }
        }
    }

    /**
     * 三方二次校验并切换账号
     * @param ssid
     * @param userid
     * @param uType
     * @param accessToken
     * @param thirdId
     * @param mackey
     * @param appId
     * @param onSuccess
     * @param onFail
     */
    fun twiceOauthVerifyAndChangeAccount(ssid: String, userid: String, uType: String, accessToken: String?, thirdId: String?, mackey: String?, appId: String?, onSuccess:
    Function1<Session?, Unit>, onFail: Function2<String?, String?, Unit>) {
        LogCore.i(TAG, "oauthVerifyAndLogin ssid $ssid uType $uType")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // onFail is passed through unchanged and the body's success value is cast to Session?.
            // userid goes last, after appId.
            twiceOauthVerifyAndChangeAccountBody(ssid, uType, accessToken, thirdId, mackey, appId, userid, { session -> onSuccess(session as Session?) }, onFail)
        }
    }

    /**
     * twiceVerifyAndAppLogin
     * @param ssid
     * @param userid
     * @param userIds
     */
    fun twiceVerifyAndAppLogin(ssid: String, userid: String, userIds: String) {
        LogCore.i(TAG, "twiceVerifyAndAppLogin() ssid $ssid")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // userIds goes before userid, the reverse of this method's parameter order.
            twiceVerifyAndAppLoginBody(ssid, userIds, userid)
        }
    }

    /**
     * 用户名，密码登录接口
     *  @param account
     *
     * @param password
     * @param uType
     */
    fun verifyAccountAndPsd(account: String, password: String, uType: String) {
        LogCore.i(TAG, "verifyAccountAndPsd")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // 显示 loading 框
            ErrorHandler.showLoading(mLoginCallback)
            
            try {
                val result = loginApiRepository.verifyAccountAndPassword(account, password)
                when (result) {
                    is LoginResult.Success<*> -> {
                        // 账号密码验证成功，继续获取用户列表和处理登录
                        LogCore.i(TAG, "[verifyAccountAndPsd] verify success, proceed to auth users")
                        // A Success carries an ssid string, which starts the shared account-list
                        // flow with the caller's uType.
                        getAuthUsersAndDealRegisterOrLogin(result.data as String, uType)
                    }
                    is LoginResult.Error -> {
                        // 验证失败，交给统一错误处理
                        LogCore.w(TAG, "[verifyAccountAndPsd] error code=${result.errorCode} msg=${result.errorMsg}")
                        // Unlike appLogin, the error handler here receives no ssid or userid.
                        val exception = YunException(result.errorMsg)
                        exception.result = result.errorCode
                        ErrorHandler.handleLoginError(
                            exception,
                            mLoginCallback,
                            mApiBridgeCallback
                        )
                    }
                    else -> {
                        // 其他状态，关闭加载框
                        LogCore.w(TAG, "[verifyAccountAndPsd] unexpected result type: $result")
                        ErrorHandler.hideLoading(mLoginCallback)
                    }
                }
            } catch (e: Exception) {
                // 异常处理
                LogCore.e(TAG, "verifyAccountAndPsd exception", e)
                ErrorHandler.handleLoginError(
                    e,
                    mLoginCallback,
                    mApiBridgeCallback
                )
            }
        }
    }

    /**
     * 钉钉登录接口
     *
     * @param ssid
     * @param uType
     * @param code
     * @param appid
     * @param from
     */
    fun verifyDingDingAndLogin(ssid: String, uType: String, code: String, appid: String, from: String) {
        LogCore.i(TAG, "verifyDingding ssid $ssid")
        LogCore.i(TAG, "verifyDingding ssid $ssid uType $uType code *** appid$appid from $from")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // Arguments are reordered for the body function: code, appid and from come before
            // uType.
            verifyDingDingAndLoginBody(ssid, code, appid, from, uType)
        }
    }

    /**
     * 扫码登录验证
     *
     * @param jsonParams
     */
    fun webCodeLogin(jsonParams: String) {
        LogCore.i(TAG, "webCodeLogin jsonParams: $jsonParams")
        val scope = getCoroutineScope() ?: return
        scope.launch(Dispatchers.IO) {
            // 显示 loading 框
            ErrorHandler.showLoading(mLoginCallback)
            
            try {
                // 调用异步Repository方法
                val result = loginApiRepository.webCodeLogin(jsonParams)
                when (result) {
                    is LoginResult.Success<*> -> {
                        // 回调成功数据
                        val data = result.data as JSONObject?
                        data?.let {
                            getUserAndChangeSession(it)
                        }
                        LogCore.i(TAG, "[webCodeLogin] success")
                        // After the session switch, this calls the no-argument webCodeLogin, a
                        // different function from this one-parameter method.
                        webCodeLogin()
                    }
                    is LoginResult.Error -> {
                        // 统一错误处理
                        LogCore.w(TAG, "[webCodeLogin] error code=${result.errorCode} msg=${result.errorMsg}")
                        val exception = YunException(result.errorMsg)
                        exception.result = result.errorCode
                        ErrorHandler.handleLoginError(
                            exception,
                            mLoginCallback,
                            mApiBridgeCallback
                        )
                    }
                    else -> {
                        // 其他状态，关闭加载框
                        LogCore.w(TAG, "[webCodeLogin] unexpected result type: $result")
                        ErrorHandler.hideLoading(mLoginCallback)
                    }
                }
            } catch (e: Exception) {
                // 统一异常处理
                LogCore.e(TAG, "webCodeLogin exception", e)
                ErrorHandler.handleLoginError(
                    e,
                    mLoginCallback,
                    mApiBridgeCallback
                )
            }
        }
    }

    /**************************************************动作链 start************************************/

    /**
     * getAuthUsers------>auth_loginids------>getAuthUsers
     *
     *  @param ssid
     * @param uType
     */
    suspend fun getAuthUsersAndDealRegisterOrLogin(ssid: String, uType: String) {
        LogCore.i(TAG, "getAuthUserAndLogin() ssid $ssid")
        try {
            // The account list is fetched with an empty second argument. Its flags are checked in
            // order (registration, then second phone, then account selection), so a response with
            // both flags set goes to registration.
            val loginUsers = LoginSdkApi.getLoginUsers(ssid, "")
            if (loginUsers.needRegister) {
                //调用注册
                LoginDataStash.getInstance().setNeedReportRegister(true)
                LogCore.i(TAG, "getAuthUserAndLogin() needRegister ")
                // With the register flag now stashed in the shared LoginDataStash, the wait screen
                // is cleared on Main. The bridge then receives ssid and the full account list, and
                // the flow ends here.
                withContext(Dispatchers.Main) {
                    mLoginCallback?.setWaitScreen(false)
                    mApiBridgeCallback.toRegister(ssid, loginUsers)
                }
                return
            }
            if (loginUsers.isSecondPhone) {
                LogCore.i(TAG, "getAuthUserAndLogin() isSecondPhone ")
                // Routes to the recycled-phone web page, which also clears the wait screen.
                openRecyclePhoneWeb(ssid)
                return
            }
            LogCore.i(TAG, "getAuthUserAndLogin() selectAccountAndLogin ")
            //账号列表操作逻辑
            selectAccountAndLogin(loginUsers, uType, ssid)
        } catch (e: YunException) {
            // SDK errors end the flow on Main. Message and result are joined with "", so a null
            // value arrives as "null".
            LogCore.e(TAG, "getAuthUsersAndDealRegisterOrLogin exception", e)
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(false)
                mLoginCallback?.onLoginFailed(e.message + "", e.result + "")
            }
            return
        }
    }

    /**
     * openRecyclePhoneWeb
     *  @param ssid
     *
     */
    private suspend fun openRecyclePhoneWeb(ssid: String) {
        // The wait-screen reset and the bridge call both run on Main, the wait screen first.
        withContext(Dispatchers.Main) {
            mLoginCallback?.setWaitScreen(false)
            LogCore.i(TAG, "[openRecyclePhoneWeb] ssid $ssid")
            mApiBridgeCallback.openRecyclePhoneWeb(ssid)
        }
    }

    /**
     * selectAccountAndLogin
     */
    private suspend fun selectAccountAndLogin(
        switchUsers: SwitchUsers,
        uType: String,
        ssid: String
    ) {
        LogCore.i(TAG, "selectAccountAndLogin() uType $uType")
        // The account limit is persisted only when it is above 1. A limit of 0 or 1 leaves any
        // previously stored value in place.
        if (switchUsers.loginAccountNumLimit > 1) {
            LoginPersistence.getInstance().putInt("login_limit_account", switchUsers.loginAccountNumLimit)
        }
        // A null or empty user list ends the flow as a failure with the message "AuthedUsers is
        // empty" and an empty code.
        if (switchUsers.users.isNullOrEmpty()) {
            LogCore.i(TAG, "[selectAccountAndLogin] authedUsers is null ")
            withContext(Dispatchers.Main) {
                mLoginCallback?.setWaitScreen(false)
                mLoginCallback?.onLoginFailed("AuthedUsers is empty", "")
            }
            return
        }
        if (switchUsers.users.isNotEmpty()) {
            LogCore.i(TAG, "preSwitchUsers size: " + switchUsers.users.size)
        }
        // With two or more accounts, any account not yet logged in opens the picker page; when all
        // are logged in, the flow fails. For example, [A logged in, B not] opens the picker, while
        // [A and B both logged in] fails with code alreadyAllLogin.
        if (switchUsers.users != null && switchUsers.users.size > 1) {
            var hasNoneLogin = false
            for (user in switchUsers.users) {
                if (!user.isLogin) {
                    hasNoneLogin = true
                    break
                }
            }

            if (hasNoneLogin) {
                withContext(Dispatchers.Main) {
                    mLoginCallback?.setWaitScreen(false)
                    LogCore.i(TAG, "[selectAccountAndLogin] openSelectLoginUsersUrl ")
                    mApiBridgeCallback.openSelectLoginUsersUrl(ssid)
                }
                return
            } else {
                LogCore.i(TAG, "[selectAccountAndLogin] callbackShowAlreadyLogin ")
                withContext(Dispatchers.Main) {
                    // uType is sent as the message and alreadyAllLogin as the code. The failure is
                    // reported before the wait screen is cleared.
                    mLoginCallback?.onLoginFailed(uType + "", "alreadyAllLogin")
                    mLoginCallback?.setWaitScreen(false)
                }
                return
            }
        } else {
            // Exactly one account reaches this branch, since the list was shown to be non-empty
            // and not larger than one.
            val mUser = switchUsers.users[0]
            if (mUser != null) {
                if (mUser.isLogin) {
                    LogCore.i(TAG, "[selectAccountAndLogin] callbackShowAlreadyLogin ")
                    withContext(Dispatchers.Main) {
                        mLoginCallback?.onLoginFailed(uType + "", "alreadyAllLogin")
                        mLoginCallback?.setWaitScreen(false)
                    }
                    return
                }
                // A single account not yet logged in is logged in with its own userid as both
                // userid and userIds, so appLogin's empty-userIds fallback only applies if that id
                // is empty. appLogin starts a new coroutine on the host scope and takes over the
                // loading state, so this function returns without clearing the wait screen.
                val userid = mUser.userid
                appLogin(ssid, userid, userid)
            }
            return
        }
    }

    /**************************************************动作链 end************************************/
}
