/*
 * Switches, logs out and deletes signed-in accounts through LoginSignSdkApi, and reports outcomes
 * to the ChangeAccountListener passed in. changeAccount sends its request from an IO coroutine and
 * moves to the main thread for every listener call. When the server asks for a second
 * verification, openTwiceVerifyUrl records mUserid, sets mIsChangeAccountTwiceVerify and opens a
 * web page. The page answers through onWebLoginNeedVerifyBack or onTwiceVerifySuccess, which read
 * that same state, so openTwiceVerifyUrl must run before them. The delete and logout methods block
 * the calling thread.
 */
package cn.norvavio.moffice.main.api.change

import android.text.TextUtils
import cn.norvavio.ainote.R
import cn.norvavio.moffice.main.api.LoginCore
import cn.norvavio.moffice.main.api.LoginSignSdkApi
import cn.norvavio.moffice.main.constant.LoginBusConstant
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.utils.KToast
import cn.norvavio.yunkit.exception.YunException
import cn.norvavio.yunkit.model.account.SwitchUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HostContext
import unnamed.LogHelper
import unnamed.Notifier

/**
 * LoginCore is built with null as its second argument, and this class reports through
 * mChangeLoginListener, which is set in init.
 */
class ChangeAccountLoginCore(wj1: HostContext, mChangeLoginListener: ChangeAccountListener?) : LoginCore(wj1, null) {

    var mChangeLoginListener: cn.norvavio.moffice.main.api.change.ChangeAccountListener? = null
    /**
     * Set by openTwiceVerifyUrl and cleared by onWebLoginNeedVerifyBack. While it is true, a
     * twice-verify callback retries changeAccount instead of calling twiceVerifyAndAppLogin.
     */
    var mIsChangeAccountTwiceVerify = false
    /**
     * Holds the last account given to logoutCurrent or deleteOtherAccount; logoutCurrent reads its
     * nickname for the failure callback.
     */
    var mUser : SwitchUsers.User? = null

    init {
        this.mChangeLoginListener = mChangeLoginListener
    }

    fun appLogoutAll(list: MutableList<SwitchUsers.User>) {

    }

    /**
     * 账号切换
     */
    fun changeAccount(mUserid: String) {
        // Stored before the coroutine starts, so the NeedSecondVerify branch and later web
        // callbacks use this id.
        this.mUserid = mUserid
        // The network call runs on Dispatchers.IO, and each listener call below is wrapped in
        // withContext(Dispatchers.Main) so the UI is touched only on the main thread.
        Notifier.scopeOf(mActivity as HostContext).launch(Dispatchers.IO) {
            try {
                val mRet = LoginSignSdkApi.switchUser(mUserid)
                //  正常获取账号及登录
                if (mRet.isSuccess())  {
                    // Applies the returned session before notifying, so onSuccess receives the
                    // user id from that session rather than the requested mUserid.
                    val mUserAndSessionBean = getUserAndChangeSessionByApi(mRet.data)
                    withContext(Dispatchers.Main){
                        mChangeLoginListener?.onSuccess(mUserAndSessionBean.userId)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        mChangeLoginListener?.onFail(mRet.msg)
                    }
                }
            } catch (e: YunException) {
                withContext(Dispatchers.Main) {
                    // The server's result code picks the branch: SecondVerifyFail shows a toast,
                    // NeedSecondVerify opens the verification page, and any other code reports the
                    // exception message as a failure.
                    val mErr = e.result
                    when {
                        mErr == "SecondVerifyFail" -> {
                            // 二次验证失败
                            mChangeLoginListener?.onDismissLoading()
                            KToast.showShort(mActivity, mActivity.getString(R.string.third_pf_verify_fail))
                        }
                        mErr == "NeedSecondVerify" -> {
                             // 二次验证
                            LogCore.i(TAG, "[changeAccount and verify] openTwiceVerifyUrl")
                            mChangeLoginListener?.onDismissLoading()
                            // Passing true makes onWebLoginNeedVerifyBack retry changeAccount
                            // after the user verifies.
                            openTwiceVerifyUrl(this@ChangeAccountLoginCore.mUserid, true)
                        }
                        else ->  {
                            mChangeLoginListener?.onFail(e.message)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    LogCore.e(TAG, "changeAccount error:", e)
                    mChangeLoginListener?.onFail(e.message)
                }
            }

        }
    }

    fun logoutCurrent(mUser: SwitchUsers.User) {
        this.mUser = mUser
        try {
            // This runs on the caller's thread, and a failed response or a thrown exception is
            // reported to the listener.
            val mSwitchAccountBean = LoginSignSdkApi.logoutAllLoginUser()
            // On success the result is only logged, and the listener is not called.
            if (mSwitchAccountBean.isSuccess()) {
                LogCore.i(TAG, "logoutCurrent Account Success")
            } else {
                mChangeLoginListener?.onDelAccountFail(this.mUser?.nickname)
                LogCore.i(TAG, "logoutCurrent Account Fail")
            }
        } catch (e: Exception) {
            mChangeLoginListener?.onDelAccountFail(this.mUser?.nickname)
            LogCore.i(TAG, "logoutCurrent Account Fail")
        }
    }

    /**
     * 账号列表的删除 切换账号
     */
    @Throws(Exception::class)
    fun deleteAccount(mUser: SwitchUsers.User) {
        val mUserId = mUser.userid
        // Blocking call with no catch here; failures propagate to the caller, as the @Throws
        // annotation declares.
        LoginSignSdkApi.logoutCurrentAndChange(mUserId)
        LogHelper.log( "[deleteAccount.logoutCurrentAndChange] userId:",mUser.userid,LogCore.Companion,TAG)
    }

    /**
     * 删除当前离线账号并根据参数选择是否跳转去登录页
     */
    fun deleteOfflineAccountAndChange(mUserId: String, goLogin: Boolean) {
        LogCore.i(TAG,"[deleteOfflineAccountAndChange] userId:"+mUserId+ "isGoLogin:"+goLogin)
        try {
            val mRet = LoginSignSdkApi.logoutCurrentOfflineAndChange(mUserId)
            // Only a successful response applies the session and notifies the listener; goLogin
            // picks which callback gets the new user id.
            if (mRet.isSuccess()) {
                LogCore.i(TAG, "deleteAndChangeAccountOffline Account Success")
                val mUserAndSessionBean = getUserAndChangeSessionByApi(mRet.data)
                if (goLogin) {
                    mChangeLoginListener?.onOfflineDelSuccessAndGoLogin(mUserAndSessionBean.userId)
                } else {
                    // The true flag goes with the id from the applied session; the catch block
                    // passes false together with the requested id.
                    mChangeLoginListener?.onOfflineDelSuccess(mUserAndSessionBean.userId, true)
                }
            }
        } catch (e: Exception) {
            LogCore.e(TAG,"deleteAndChangeAccountOffline Account Fail",e)
            // On an exception the local login status is cleared, and the listener still gets a
            // deletion callback with the requested id.
            LoginStatusApi.getInstance().logoutStatus()
            if (goLogin) {
                mChangeLoginListener?.onOfflineDelSuccessAndGoLogin(mUserId)
            } else {
                mChangeLoginListener?.onOfflineDelSuccess(mUserId, false)
            }
        }
    }

    /**
     *   删除列表中的其他账号
     */
    fun deleteOtherAccount(user: SwitchUsers.User) {
        LogHelper.log( "[deleteOtherAccount] userId:",user.userid,LogCore.Companion,TAG)
        mUser = user
        try {
            val mRet = LoginSignSdkApi.logoutOtherUser(user.userid, user.userid)
            if (mRet.isSuccess()) {
                LogCore.i(TAG,"[deleteOtherAccount.onDelAccountSuccess] userId:" +user.userid)
                getUserAndChangeSessionByApi(mRet.data)
                mChangeLoginListener?.onDelAccountSuccess(false, user.nickname)

            } else {
                LogCore.i(TAG, "[deleteOtherAccount.onDelAccountFail] :"+mRet.msg)
                mChangeLoginListener?.onDelAccountFail(mRet.msg)
            }
        } catch (e: Exception) {
            LogCore.e(TAG,"[deleteOtherAccount.onDelAccountFail] :", e)
            mChangeLoginListener?.onDelAccountFail(e.message)
        }
    }

    /**
     * Overridden with an empty body, so no local check runs for this class.
     */
    override fun checkLocalEnvironment() {}

    /**
     * 切换账号安全认证成功后登录
     */
    override fun onTwiceVerifySuccess(sessionId: String?) {
        LogCore.i(TAG,"[onTwiceVerifySuccess] ssid="+sessionId)
        // A null or empty session id returns without any callback and leaves any loading state as
        // it was.
        if (!TextUtils.isEmpty(sessionId)) {
            mSSID = sessionId
            // The web progress is closed and the listener's loading is shown before the request;
            // the success or error lambda then reports the outcome.
            mWebLoginHelper.getWebLoginDialog().dismissProgress(true)
            mChangeLoginListener?.onShowLoading()
            // mUserid is passed as both the second and third arguments, so changeAccount or
            // openTwiceVerifyUrl must have set it first.
            mApiRequest.appTwiceVerifySuccessAndLogin(sessionId!!, mUserid!!, mUserid!!, { userId ->
                mChangeLoginListener?.onSuccess(userId?.userId)
                LogCore.i(TAG, "change Account Success")
            }) { mErr, _ ->
                mChangeLoginListener?.onFail(mErr)
                LogHelper.log( "change Account Fail",mErr,LogCore.Companion,TAG)
            }
        }
    }

    override fun onWebLoginNeedVerifyBack(isTwiceVerify: Boolean, sessionId: String?) {
        LogCore.i(TAG,"[onWebLoginNeedVerifyBack] ssid="+sessionId +" isTwiceVerify:"+isTwiceVerify
                + " mIsChangeAccountTwiceVerify : "+mIsChangeAccountTwiceVerify)
        // The session id is stored on the instance before branching, whichever branch follows.
        mSSID = sessionId
        // Three paths: a twice-verify from an account switch retries changeAccount, any other
        // twice-verify logs in with mUserids, and a callback without twice-verify fetches the
        // authorized user from the web session.
        if (isTwiceVerify) {
            if (mIsChangeAccountTwiceVerify) {
                mIsChangeAccountTwiceVerify = false
                LogHelper.log( "[onWebLoginNeedVerifyBack] changeAccountCore= userid",mUserid,LogCore.Companion,TAG)
                changeAccount(mUserid!!)
            } else {
                LogCore.i(TAG, "[onWebLoginNeedVerifyBack] twiceVerifyAndAppLogin= ssid:${sessionId}" +
                        "userid${mUserid}userids".plus(mUserids))
                // A null session id skips the login request without any callback.
                if (sessionId != null) {
                    mApiRequest.twiceVerifyAndAppLogin(sessionId, mUserid!!, mUserids!!)
                }
            }
        } else {
            mApiRequest.getAuthUserAndLoginFromWeb(sessionId!!)
        }
    }


    /**
     * 打开切换账号的安全验证网页
     */
    fun openTwiceVerifyUrl(mUserid: String?, isChangeAccountTwiceVerify: Boolean) {
        this.mUserid = mUserid
        // Query parameters for the verify page: the target user id, the changeaccount marker and
        // the PARAM_FROM entry from LoginBusConstant.
        var map = HashMap<String, String?>()
        map["userid"] = mUserid
        // 当前要切换账号userid
        map["changeaccount"] = "true"
        map[LoginBusConstant.PARAM_FROM] = LoginBusConstant.FROM_WPS_SAFETY_VERIFY
        // Set before the page opens, so the value is already in place when
        // onWebLoginNeedVerifyBack reads it.
        mIsChangeAccountTwiceVerify = isChangeAccountTwiceVerify
        LogCore.i(TAG,"[openTwiceVerifyUrl] url:/v1/saveverifyisChangeAccountTwiceVerify:"+isChangeAccountTwiceVerify)
        mWebLoginHelper.doWebOpenUrlWhitParameter(mActivity, "/v1/saveverify", map, true)
    }

    companion object {
        private const val TAG = "ChangeLoginCore"

        /**
         * A successful account switch: the listener gets the new user id.
         */
        @JvmStatic
        fun handleAccount(core: ChangeAccountLoginCore, userId: String?): Any {
            // Makes the same listener call as the success lambda in onTwiceVerifySuccess;
            // returning Unit satisfies the declared Any result for Java callers of this static
            // method.
            core.mChangeLoginListener?.onSuccess(userId)
            LogCore.i(TAG, "change Account Success")
            return Unit
        }
    }
}
