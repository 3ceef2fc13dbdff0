/*
 * Turns a wpssid session value into a signed-in state through LoginSignSdkApi, with one flow for
 * the domestic upgrade (checkUpgrade, checkUpgradeForQr, then blockingUpdate) and one for the
 * oversea upgrade (checkOverSeaUpgrade, then blockingOverseaUpdate or startOverseaUpdateAsync).
 * The network call always runs on the injected coroutine scope. The blocking variants park the
 * calling thread on a CountDownLatch with a timeout, then return whatever the shared result
 * variable holds at that moment. mLock guards the in-progress and done flags, and the oversea flow
 * also uses it for wait/notifyAll so that other callers can wait for an upgrade already running.
 * Each attempt reports start and end statistics, and some error codes send a logout event.
 */
package cn.norvavio.moffice.main.refesh

import android.os.Looper
import android.text.TextUtils
import cn.norvavio.moffice.main.LoginSdkManager
import cn.norvavio.moffice.main.api.LoginSignSdkApi
import cn.norvavio.moffice.main.bean.LoginApiResult
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.debug.LoginCoreConfig
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.stat.StatAgentCore
import cn.norvavio.yunkit.exception.YunException
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CloudEventHandler
import unnamed.UserEvent

/**
 * Shared across threads; every upgrade request is launched on coroutineScope, while callers may
 * block on their own thread until it completes or times out.
 */
internal class TokenUpgradeManager(private val coroutineScope: CoroutineScope) {

    private val TAG = "TokenUpgradeManager"
    /**
     * Monitor for isUpdating and both oversea flags; checkOverSeaUpgrade also waits on it, and the
     * oversea coroutines call notifyAll on it.
     */
    val mLock = Object()

    /**
     * Written only by checkUpgrade when it skips the upgrade; it is true when the user is signed
     * in and has a ksosid. In this class it is otherwise only logged.
     */
    internal var isUpdated = false
    /**
     * Set under mLock when blockingUpdate starts and cleared in its coroutine's finally block, so
     * only one domestic upgrade runs at a time. A concurrent caller gets an "isUpdating" result at
     * once.
     */
    internal var isUpdating = false

    /**
     * Once true, checkOverSeaUpgrade returns null before it starts any new request.
     */
    @Volatile
    private var isOverseaUpdated = false

    /**
     * Set by checkOverSeaUpgrade and cleared by whichever oversea coroutine finishes. It is
     * volatile so getIsOverseaUpdating can read it without taking mLock.
     */
    @Volatile
    private var isOverseaUpdating = false

    /**
     * Exact, case-sensitive match against a fixed set of server result codes. For example,
     * "TokenExpired" matches but "tokenexpired" does not. A match makes the blocking updates
     * report "offline" and send on_need_logout.
     */
    private fun isControlRequest(result: String): Boolean {
        val res = listOf(
            "TokenExpired",
            "SessionIDNotExist",
            "StorageDataNotFound",
            "NotFound",
            "userNotLogin",
            "cookieNotFound",
            "TokenInvalid"
        ).contains(result)
        return res
    }

    private fun blockingUpdate(wpssid: String, wpssids: String): LoginApiResult<JSONObject> {
        // Default returned if the latch times out before the coroutine writes anything. On success
        // the coroutine replaces this variable; on failure it mutates this object's fields.
        var upgradeResult: LoginApiResult<JSONObject> = LoginApiResult(JSONObject(), "fail", "")
        val latch = CountDownLatch(1)
        val paramsMap = HashMap<String, String?>()
        // The check of isUpdating, its set and the launch happen under one lock, so two threads
        // cannot both start an upgrade.
        synchronized(mLock) {
            if (isUpdating) {
                upgradeResult.result = "isUpdating"
                upgradeResult.msg = "isUpdating"
                // Returns without waiting; the latch is never used on this path.
                return upgradeResult
            }
            isUpdating = true
            coroutineScope.launch {
                val user_type: String? = LoginCoreConfig.getNetworkType()
                val param1 = HashMap<String, String?>()
                param1.put("result", "start")
                param1.put("net_type", user_type)
                var beginUpgrade = System.currentTimeMillis()
                StatAgentCore.eventResultReport("blockingUpdate", param1)
                LogCore.i(TAG, "blockingUpdate() " + System.currentTimeMillis() + "  " +  Thread.currentThread() + "  " + LoginCoreConfig.getProcessName())
                try {
                    upgradeResult = LoginSignSdkApi.upgrade(
                        wpssid,
                        wpssids
                    )
                    if (upgradeResult.result == "ok") {
                        // Only an "ok" result is consumed; any other non-throwing result is still
                        // stamped "success" in the statistics below.
                        LoginCoreConfig.consumeUpgradeEvent(upgradeResult.data as JSONObject)
                    }
                    paramsMap.put("result", "success")
                    // Counting down here and again in finally is harmless, because countDown on a
                    // zero count does nothing. return@launch still runs the finally block.
                    latch.countDown()
                    return@launch
                } catch (e: YunException) {
                    LogCore.e(TAG, "blockingUpdate YunException:", e)
                    // The + "" concatenation yields a string even when the fields are null, which
                    // then reads "null".
                    upgradeResult.result = e.result.toString() + ""
                    upgradeResult.msg = e.message.toString() + ""
                    if (isControlRequest(e.result.toString() + "")) {
                        LogCore.i(TAG, "blockingUpdate isControlRequest()")
                        val param2 = HashMap<String, String?>()
                        param2.put("result", "offline")
                        param2.put("net_type", user_type)
                        var endUpgrade = System.currentTimeMillis()
                        param2.put("duration", "" + (endUpgrade - beginUpgrade))
                        StatAgentCore.eventResultReport("blockingUpdate", param2)
                        // Forces logout only for the control codes; other YunException results
                        // just fail this attempt.
                        CloudEventHandler.getInstance().sendCloudEvent(LoginSdkManager.getInstance().getContext(), UserEvent.on_need_logout)
                    }
                } catch (e: Exception) {
                    LogCore.e(TAG, "blockingUpdate Exception:", e)
                    upgradeResult.result = e.message.toString() + ""
                    upgradeResult.msg = e.message.toString() + ""
                } finally {
                    synchronized(mLock) {
                        isUpdating = false
                        LogCore.i("blockingUpdate finish " +
                            " isUpdated = " + isUpdated +
                            " isUpdating = " + isUpdating
                        )
                        // Only the success path sets "result" first, so every exception path is
                        // reported as "fail". Duration is measured from the start of the
                        // coroutine.
                        if (paramsMap["result"] == null) paramsMap.put("result", "fail")
                        paramsMap.put("net_type", user_type)
                        var endUpgrade = System.currentTimeMillis()
                        paramsMap.put("duration", "" + (endUpgrade - beginUpgrade))
                        StatAgentCore.eventResultReport("blockingUpdate", paramsMap)
                        // Counting down in finally wakes the waiting caller even when the upgrade
                        // throws.
                        latch.countDown()
                    }
                }
            }
        }
        try {
            // A timeout is not checked. After 8 seconds the caller gets the default "fail" result,
            // while the request keeps running and isUpdating stays true until it ends.
            latch.await(8, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            LogCore.e("blockingUpdate InterruptedException:", e)
        }
        return upgradeResult
    }

    private fun isOnMainThread(): Boolean {
        // Compares Looper objects; a background thread without a Looper gets null and counts as
        // off the main thread.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Fire-and-forget version for the main thread. The caller must already have set
     * isOverseaUpdating under mLock. The coroutine clears it and calls notifyAll, waking threads
     * waiting in checkOverSeaUpgrade. Errors only go to the statistics, and no logout event is
     * sent.
     */
    private fun startOverseaUpdateAsync(wpssid: String) {
        LogCore.i(TAG, "startOverseaUpdateAsync()${LoginCoreConfig.getProcessName()}")
        val user_type: String? = LoginCoreConfig.getNetworkType()
        val param1 = HashMap<String, String?>()
        param1.put("result", "start")
        param1.put("net_type", user_type)
        // The start event is reported on the calling thread, before the launch.
        StatAgentCore.eventResultReport("blockingOverseaUpdate", param1)
        val paramsMap = HashMap<String, String?>()
        coroutineScope.launch {
            var beginUpgrade = System.currentTimeMillis()
            try {
                LogCore.i(TAG, "startOverseaUpdateAsync start upgrade")
                val result = LoginSignSdkApi.upgradeOversea(wpssid)
                if (result.result == "ok") {
                    LoginCoreConfig.consumeUpgradeEvent(result.data)
                    synchronized(mLock) {
                        isOverseaUpdated = true
                        LogCore.i(TAG, "startOverseaUpdateAsync success, isOverseaUpdated=true")
                    }
                }
                paramsMap.put("result", "success")
            } catch (e: YunException) {
                paramsMap.put("errmsg", "yun:${e.message}")
                paramsMap.put("result", "fail")
                LogCore.e(TAG, "startOverseaUpdateAsync YunException:", e)
            } catch (e: Exception) {
                paramsMap.put("errmsg", "exp${e.message}")
                paramsMap.put("result", "fail")
                LogCore.e(TAG, "startOverseaUpdateAsync Exception:", e)
            }
            var endUpgrade = System.currentTimeMillis()
            paramsMap.put("duration", "${endUpgrade - beginUpgrade}")
            StatAgentCore.eventResultReport("blockingOverseaUpdate", paramsMap)
            // Runs after both catch branches, so the flag is cleared and waiters are woken whether
            // the request succeeded or failed.
            synchronized(mLock) {
                isOverseaUpdating = false
                mLock.notifyAll()
                LogCore.i(TAG, "startOverseaUpdateAsync finished, notifyAll")
            }
        }
    }

    /**
     * Same request as startOverseaUpdateAsync, but it records the outcome in upgradeResult, can
     * send a logout event, and waits up to 20 seconds for the coroutine.
     */
    private fun blockingOverseaUpdate(wpssid: String): LoginApiResult<JSONObject> {
        val user_type: String? = LoginCoreConfig.getNetworkType()
        val param1 = HashMap<String, String?>()
        param1.put("result", "start")
        param1.put("net_type", user_type)
        StatAgentCore.eventResultReport("blockingOverseaUpdate", param1)
        LogCore.i(TAG, "blockingOverseaUpdate()" + System.currentTimeMillis() + LoginCoreConfig.getProcessName())

        var upgradeResult: LoginApiResult<JSONObject> = LoginApiResult(JSONObject(), "fail", "")
        val latch = CountDownLatch(1)
        val paramsMap = HashMap<String, String?>()
        coroutineScope.launch {
            var beginUpgrade = System.currentTimeMillis()
            try {
                LogCore.i(TAG, "blockingOverseaUpdate start upgrade")
                upgradeResult = LoginSignSdkApi.upgradeOversea(wpssid)
                if (upgradeResult.result == "ok") {
                    LoginCoreConfig.consumeUpgradeEvent(upgradeResult.data)
                    synchronized(mLock) {
                        isOverseaUpdated = true
                        LogCore.i(TAG, "blockingOverseaUpdate success, isOverseaUpdated=true")
                    }
                }
                paramsMap.put("result", "success")
            } catch (e: YunException) {
                paramsMap.put("errmsg", "${e.message}")
                paramsMap.put("err_result", "${e.result}")
                paramsMap.put("result", "fail")
                LogCore.e(TAG, "blockingOverseaUpdate YunException:", e)
                upgradeResult.result = e.result.toString() + ""
                upgradeResult.msg = e.message.toString() + ""
                // The "offline" event and on_need_logout go out in addition to the "fail"
                // statistics written below.
                if (isControlRequest(e.result)) {
                    LogCore.i(TAG, "blockingOverseaUpdate isControlRequest()")

                    val param2 = HashMap<String, String?>()
                    param2.put("result", "offline")
                    param2.put("net_type", user_type)
                    var endUpgrade = System.currentTimeMillis()
                    param2.put("duration", "" + (endUpgrade - beginUpgrade))
                    StatAgentCore.eventResultReport("blockingOverseaUpdate", param2)
                    CloudEventHandler.getInstance().sendCloudEvent(LoginSdkManager.getInstance().getContext(), UserEvent.on_need_logout)
                }
            } catch (e: Exception) {
                paramsMap.put("errmsg", "${e.message}")
                paramsMap.put("result", "fail")
                LogCore.e(TAG, "blockingOverseaUpdate Exception:", e)
                upgradeResult.result = e.message.toString() + ""
                upgradeResult.msg = e.message.toString() + ""
            }
            // Not in a finally block; it relies on the catch (e: Exception) above to reach the
            // flag reset.
            paramsMap.put("net_type", user_type)
            var endUpgrade = System.currentTimeMillis()
            paramsMap.put("duration", "${endUpgrade - beginUpgrade}")
            StatAgentCore.eventResultReport("blockingOverseaUpdate", paramsMap)
            synchronized(mLock) {
                isOverseaUpdating = false
                mLock.notifyAll()
                LogCore.i(TAG, "blockingOverseaUpdate finished, notifyAll$paramsMap")
            }
            // Counted down after the flag is cleared, so a caller returning from the await sees
            // isOverseaUpdating already false, unless it timed out.
            latch.countDown()
        }
        try {
            // On timeout, returns the default "fail" result, or a result the coroutine has partly
            // mutated.
            latch.await(20, TimeUnit.SECONDS)
        } catch (e: Exception) {
            LogCore.e(TAG, "blockingOverseaUpdate InterruptedException:", e)
        }
        return upgradeResult
    }

    /**
     * 海外token升级流程
     * 1. 检查是否在更新中
     * 2. 检查wpssid是否为空
     * 3. 检查wps是否已经登陆
     * 4. 阻塞更新
     */
    fun checkOverSeaUpgrade(wpssid: String): LoginApiResult<JSONObject>? {
        // A null return means no oversea upgrade was attempted; it also covers the signed-in and
        // already-updated cases below.
        if (LoginSdkManager.getInstance().isOverseaVersion() == false) {
            LogCore.i(TAG, "checkOverSeaUpgrade  is not Oversea Version!")
            return null
        }
        // Lock-free fast path when a sign-in with a ksosid already exists.
        if (LoginStatusApi.getInstance().isSign() && !TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())) {
            LogCore.d(TAG, "checkOverSeaUpgrade() has ksosid and sign${LoginCoreConfig.getProcessName()}")
            return null
        }
        // Read before taking the lock, so the lock is never held while checking the Looper.
        val isMainThread = isOnMainThread()
        synchronized(mLock) {
            // 海外多了一次判断，判断是否已经更新过了
            if (isOverseaUpdated) {
                LogCore.i(TAG, "checkOverSeaUpgrade already updated, return null")
                return null
            }

            // 如果正在更新，等待更新完成
            if (isOverseaUpdating) {
                // 保护主线程不卡顿
                if (isMainThread) {
                    LogCore.i(TAG, "checkOverSeaUpgrade is updating on main thread, return")
                    return LoginApiResult(JSONObject(), "isUpdating", "isUpdating")
                }

                LogCore.i(TAG, "checkOverSeaUpgrade is updating, wait for completion")
                // Up to 100 waits of 200 ms, about 20 seconds, which matches the latch timeout of
                // blockingOverseaUpdate. wait releases mLock so the finishing coroutine can enter
                // its synchronized block and call notifyAll. The loop re-checks the flag after
                // each wakeup.
                var count = 0
                while (isOverseaUpdating && count < 100) {
                    try {
                        LogCore.d(TAG, "sys:${System.currentTimeMillis()}${LoginCoreConfig.getProcessName()}")
                        mLock.wait(200)
                        ++count
                    } catch (e: InterruptedException) {
                        LogCore.e(TAG, "checkOverSeaUpgrade wait interrupted", e)
                        break
                    }
                }
                // If the other attempt failed or is still running after the wait, control falls
                // through to the checks below, which may start a new attempt with this caller's
                // wpssid.
                if (isOverseaUpdated) {
                    LogCore.i(TAG, "checkOverSeaUpgrade update completed after wait")
                    return null
                }
            }
            if (TextUtils.isEmpty(wpssid) || LoginStatusApi.getInstance().isSign() || !TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())) {
                // Marked done only when both a sign-in and a ksosid exist. An empty wpssid with no
                // sign-in returns "updated" but leaves the flag false, so a later call can try
                // again.
                isOverseaUpdated = LoginStatusApi.getInstance().isSign() && !TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())
                LogCore.i(TAG, "not allow checkOverSeaUpgrade() already updated or wpssid is empty")
                return LoginApiResult(JSONObject(), "updated", "not allow checkOverSeaUpgrade() already updated")
            } else {
                LogCore.i(TAG, "checkOverSeaUpgrade isOverseaUpdating true")
                // Set while still holding mLock, so concurrent callers see an upgrade in progress
                // before this thread launches it.
                isOverseaUpdating = true
            }
        }
        // 如果在主线程，开始更新，不等待结果，返回 isUpdating
        if (isMainThread) {
            LogCore.i(TAG, "checkOverSeaUpgrade isMainThread startOverseaUpdateAsync()")
            startOverseaUpdateAsync(wpssid)
            return LoginApiResult(JSONObject(), "isUpdating", "isUpdating")
        }

        LogCore.i(TAG, "checkOverSeaUpgrade() is not MainThread blockingOverseaUpdate()")
        return blockingOverseaUpdate(wpssid)
    }

    /**
     * Upgrades only when wpssid is non-empty and there is no sign-in and no ksosid. Otherwise it
     * records isUpdated and returns "isUpdating" with a refusal message.
     */
    fun checkUpgrade(wpssid: String, wpssids: String): LoginApiResult<JSONObject> {
        LogCore.i("checkUpgrade()")
        if (!TextUtils.isEmpty(wpssid) && !LoginStatusApi.getInstance().isSign() && TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())
        ) {
            // An empty wpssids falls back to wpssid; for example, ("a", "") calls
            // blockingUpdate("a", "a").
            val cwpssids = if (TextUtils.isEmpty(wpssids)) wpssid else wpssids
            LogCore.i("blockingUpdate()")
            return blockingUpdate(wpssid, cwpssids)
        } else {
            isUpdated = LoginStatusApi.getInstance().isSign() && !TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())
            LogCore.i("not allow checkUpgrade()")
            return LoginApiResult(JSONObject(), "isUpdating", "not allow checkUpgrade()")
        }
    }

    /**
     * Same gate and fallback as checkUpgrade, but a refusal returns "fail" and leaves isUpdated
     * unchanged.
     */
    fun checkUpgradeForQr(wpssid: String, wpssids: String): LoginApiResult<JSONObject> {
        LogCore.i("checkUpgrade()")
        if (!TextUtils.isEmpty(wpssid) && !LoginStatusApi.getInstance().isSign() && TextUtils.isEmpty(LoginStatusApi.getInstance().getKsoSid())
        ) {
            val cwpssids = if (TextUtils.isEmpty(wpssids)) wpssid else wpssids
            LogCore.i("blockingUpdate()")
            return blockingUpdate(wpssid, cwpssids)
        } else {
            return LoginApiResult(JSONObject(), "fail", "wpssid or wpssids is empty")
        }
    }

    /**
     * Unsynchronized read; it can change immediately after returning.
     */
    fun getIsOverseaUpdating(): Boolean {
        return isOverseaUpdating
    }
}
