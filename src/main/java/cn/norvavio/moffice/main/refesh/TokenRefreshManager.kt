/*
 * Keeps the ksoSid value current and builds signed request credentials from it. getOrRefreshKsoSid
 * reads the cached refresh-token record and compares the time passed since the last refresh with
 * its expiry and near-expiry windows. From that it returns the cached value, starts a background
 * RefreshTokenAsyncTask, or blocks in blockingRequest until a task or another process supplies a
 * new value. The certificate methods run that refresh path first and then sign a small JSON claim
 * set; the async variants run the work on an IO coroutine scope and deliver results on the main
 * dispatcher. Periodic token and NTP workers are started and cancelled by class name, and a bound
 * RequestProxy, when set, takes over the blocking, cached and background requests.
 */
package cn.norvavio.moffice.main.refesh

import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import cn.norvavio.moffice.main.LoginSdkManager
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler
import cn.norvavio.moffice.main.bean.LoginApiResult
import cn.norvavio.moffice.main.bean.RefreshTokenBean
import cn.norvavio.moffice.main.constant.LoginCoreConstant
import cn.norvavio.moffice.main.core.LoginStatusApi
import cn.norvavio.moffice.main.debug.LoginCoreConfig
import cn.norvavio.moffice.main.log.LogCore
import cn.norvavio.moffice.main.refesh.data.AccountIpcTaskExecState
import cn.norvavio.moffice.main.refesh.data.CertInfo
import cn.norvavio.moffice.main.refesh.data.RefreshTokenTaskResult
import cn.norvavio.moffice.main.refesh.worker.NtpTimeRefreshWorker
import cn.norvavio.moffice.main.refesh.worker.TimerRefreshTokenWorker
import cn.norvavio.moffice.main.sign.KeystoreEcdsaSignHelper
import cn.norvavio.moffice.main.stat.StatAgentCore
import cn.norvavio.moffice.persistence.KSharedPreferences
import cn.norvavio.yunkit.exception.YunException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.AsyncTaskCallback
import unnamed.AsyncTaskProgress
import unnamed.AsyncTaskResult
import unnamed.BaseAsyncTask
import unnamed.CloudTaskHolder
import unnamed.EventRegistry
import unnamed.CloudEventHandler
import unnamed.WorkData
import unnamed.WorkerManager
import unnamed.WorkerRequest
import unnamed.UserEvent

/**
 * Only one instance exists: it is created eagerly in the companion object and reached through
 * instance, so every field below is shared by all callers in the process.
 */
class TokenRefreshManager private constructor() {

    /**
     * When non-null, blockingRequest, getRefreshTokenByCache and refreshBackground forward to it
     * and skip their own logic; bindProxy sets it, and so can any caller, since it is public.
     */
    var mProxy: RequestProxy? = null

    @Suppress("PrivatePropertyName")
    private val TAG = "TokenRefreshManager"
    /**
     * Default wait for blockingRequest, in seconds, because the latch is awaited with
     * TimeUnit.SECONDS.
     */
    private val BLOCKING_REQUEST_TIMEOUT_LONG = 30L
    private var mRefreshTimeout = BLOCKING_REQUEST_TIMEOUT_LONG

    private val FORCE_UPDATE_TIME_MILLIS = 5 * 60_000L
    /**
     * Upper bound for the near-expiry window when the cached record gives none: 60 minutes, i.e.
     * 3,600,000 ms.
     */
    private val UPDATE_TIME_MILLIS = 60 * 60_000L

    /**
     * Period given to the TimerRefreshTokenWorker request, 60,000 ms.
     */
    private val WORKER_EXECUTE_PERIOD = 60_000L
    /**
     * Period of the NTP worker, five minutes, i.e. 300,000 ms.
     */
    private val NTP_REFRESH_WORKER_EXECUTE_PERIOD = 5 * 60_000L

    /**
     * IO-dispatcher scope shared by the async methods and by TokenUpgradeManager.
     */
    private var mCoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mTokenUpgradeManager by lazy {
        TokenUpgradeManager(mCoroutineScope)
    }
    private val mLoginBackupSp: KSharedPreferences by lazy { LoginSdkManager.getInstance().getLoginBackupSp() }
    /**
     * Read once, on first use; it decides whether blockingRequest listens for the cross-process
     * sid update event and consults the ipcReadAndWrite state.
     */
    private val mIsSupportMulProcess by lazy {
        LoginCoreConfig.isSupportMultiProcess()
    }

    companion object {
        private val sInstance: TokenRefreshManager = TokenRefreshManager()

        @JvmStatic
        val instance: TokenRefreshManager
            get() = sInstance
    }

    /**
     * Requests made before this instant get the current ksoSid without a refresh. It starts at
     * construction time, so throttling only begins after a control error moves it ten seconds
     * ahead.
     */
    private var mRequestCtrlTime: Long = System.currentTimeMillis()


    /**
     * Waits until a refresh task or another process delivers a new ksoSid, or until
     * blockingTimeOut seconds pass; zero or less waits with no limit. Two sources race to release
     * a latch of count one: the local task callback and, in multi-process mode, the sid update
     * event. An error stored by the task is rethrown as YunException after the wait.
     */
    @Throws(YunException::class)
    private fun blockingRequest(uid: String, blockingTimeOut: Long): String? {
        val proxy = mProxy
        if (proxy != null) {
            return proxy.blockingRequest(uid, blockingTimeOut)
        }

        var ksoSidResult: String? = null
        var exp: Any? = null

        // Inside the throttle window that follows a control error, answer with the cached value
        // and start nothing.
        if (System.currentTimeMillis() < mRequestCtrlTime) {
            LogCore.i(
                TAG,
                "blockingRequest() : System.currentTimeMillis < mRequestCtrlTime ${System.currentTimeMillis()}mRequestCtrlTime:$mRequestCtrlTime"
            )
            return ManagerSessionAndUserHandler.getInstance().ksoSid
        }

        val sync = CountDownLatch(1)
        // Runs when the sid update event arrives. It reads the value from the session handler
        // rather than from the event payload, then releases the latch and unregisters itself.
        val cpCallback = object : EventRegistry {

            override fun run(p0: Parcelable?) {
                ksoSidResult = ManagerSessionAndUserHandler.getInstance().ksoSid
                LogCore.i("cpCallback progress: ${LoginCoreConfig.getProcessName()}${Thread.currentThread()}${TextUtils.isEmpty(ksoSidResult)}")
                sync.countDown()
                CloudEventHandler.getInstance().removeSidListener(this)
            }
        }

        if (mIsSupportMulProcess) {
            LogCore.i("isSupportMulProcess progress: ${LoginCoreConfig.getProcessName()}")
            CloudEventHandler.getInstance().addListener(UserEvent.on_kso_sid_update, cpCallback)
        }
        // Receives completion of RefreshTokenAsyncTask in this process. Only a
        // RefreshTokenTaskResult supplies the value and the error, but any completion releases the
        // latch.
        val taskCallBack = object : AsyncTaskCallback {
            override fun onComplete(
                p0: AsyncTaskResult?,
                p1: BaseAsyncTask?
            ) {
                if (p0 is RefreshTokenTaskResult) {
                    ksoSidResult = p0.typedData?.ksoSid
                    exp = p0.error
                    LogCore.i("onComplete (): ${TextUtils.isEmpty(ksoSidResult)} $exp ${LoginCoreConfig.getProcessName()}${Thread.currentThread()}")
                }
                CloudTaskHolder.instance.removeCallback(this)
                sync.countDown()
            }

            override fun onProgress(p0: AsyncTaskProgress?) {
            }

        }
        val taskName = "RefreshTokenAsyncTask"
        // The callback is registered before the task can be started, so a task that finishes at
        // once still reaches it.
        CloudTaskHolder.instance.taskCenter.addCallback(taskName, taskCallBack)
        val registTime = System.currentTimeMillis()
        // registTime acts as a ticket: ipcReadAndWrite receives it, and the startTime it returns
        // is compared with it to see whether this process is the one that started the shared
        // refresh.
        val ipcTaskExecState: AccountIpcTaskExecState? =
            LoginCoreConfig.ipcReadAndWrite(registTime, true)
        LogCore.i("ipcReadAndWrite progress: ${LoginCoreConfig.getProcessName()}time:$registTime ipcReadAndWrite:$ipcTaskExecState")
        // If a task with this name is already running, none is started and the caller only waits
        // for its completion.
        if (!CloudTaskHolder.instance.isTaskRunning(taskName)) {
            if (mIsSupportMulProcess && ipcTaskExecState != null) {
                // This process holds the start, so it runs the refresh task itself.
                if (ipcTaskExecState.isStarted && ipcTaskExecState.startTime == registTime) {
                    LogCore.i("ipcReadAndWrite start1: ${LoginCoreConfig.getProcessName()}thread:${Thread.currentThread()}")
                    val refreshTokenAsyncTask =
                        RefreshTokenAsyncTask(uid, LoginCoreConfig.getProcessName())
                    val cloudTaskHolder = CloudTaskHolder.instance
                    cloudTaskHolder.taskCenter.execute(refreshTokenAsyncTask)
                } else if (!TextUtils.isEmpty(ipcTaskExecState.finishKsosid)) {
                    LogCore.i("ipcReadAndWrite start2: ${LoginCoreConfig.getProcessName()}")
                    CloudEventHandler.getInstance().removeSidListener(cpCallback)
                    CloudTaskHolder.instance.removeCallback(taskCallBack)
                    return ipcTaskExecState.finishKsosid
                }
                // In any other case another process is refreshing, so this call waits for the sid
                // update event.
                LogCore.i("ipcReadAndWrite start3: ${LoginCoreConfig.getProcessName()}")
            } else {
                // Single-process mode, or no shared state returned: the task is started locally.
                LogCore.i(" ipcReadAndWrite star4: ${LoginCoreConfig.getProcessName()}${Thread.currentThread()}")
                val refreshTokenAsyncTask =
                    RefreshTokenAsyncTask(uid, LoginCoreConfig.getProcessName())
                val cloudTaskHolder = CloudTaskHolder.instance
                cloudTaskHolder.taskCenter.execute(refreshTokenAsyncTask)
            }
        }
        val start = System.currentTimeMillis()
        LogCore.i(" ipcReadAndWrite await before: $blockingTimeOut ${LoginCoreConfig.getProcessName()}${Thread.currentThread()}")
        // Example: a main-thread caller passes 1, so the latch waits at most one second.
        if (blockingTimeOut > 0) {
            sync.await(blockingTimeOut, TimeUnit.SECONDS)
        } else {
            sync.await()
        }
        LogCore.i("ipcReadAndWrite await after: $blockingTimeOut  time ${System.currentTimeMillis() - start}${LoginCoreConfig.getProcessName()}")
        // A control error (see isControlRequest) moves mRequestCtrlTime ten seconds ahead, so
        // calls in that window return the cached ksoSid from the early check.
        if (exp != null) {
            val yunException = exp as YunException
            if (isControlRequest(yunException.result)) {
                mRequestCtrlTime = System.currentTimeMillis() + (10 * 1000)
                LogCore.i(
                    TAG,
                    "blockingRequest() exception: mRequestCtrlTime:$mRequestCtrlTime"
                )
            }
            throw (exp as YunException)
        }
        CloudTaskHolder.instance.removeCallback(taskCallBack)
        return ksoSidResult
    }

    /**
     * Never throws: any exception yields null, and a control error also sends
     * on_need_check_logout.
     */
    private fun catchBlockingRequest(uid: String, blockingTimeOut: Long): String? {
        try {
            LogCore.i("catchBlockingRequest()")
            return blockingRequest(uid, blockingTimeOut)
        } catch (exp: Exception) {
            if (exp is YunException) {
                if (isControlRequest(exp.result)) {
                    CloudEventHandler.getInstance().sendCloudEvent(LoginSdkManager.getInstance().getContext(), UserEvent.on_need_check_logout)
                }
            }
            LogCore.e("catchBlockingRequest exception:", exp)
        }
        return null
    }

    private fun checkIsFilterApi(uri: String): Boolean {
        return LoginCoreConstant.FILTER_SIGN_API.contains(uri)
    }

    private fun checkRefreshOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Server result codes after which the token cannot be refreshed; they start the ten-second
     * throttle and trigger the logout check. A null result matches none of them.
     */
    private fun isControlRequest(result: String?): Boolean {
        return listOf("TokenExpired", "StorageDataNotFound", "NotFound", "userNotLogin").contains(result)
    }

    /**
     * On the main thread, waits at most one second and falls back to the current ksoSid when that
     * wait yields nothing, so the main thread is not held for the full timeout. On other threads,
     * waits blockingTimeout seconds. Any exception is handled as in catchBlockingRequest and
     * yields null, also on the main thread.
     */
    private fun doMustSuccessBlockingRequest(uid: String, blockingTimeout: Long): String? {
        try {
            LogCore.i("doMustSuccessBlockingRequest()")
            if (checkRefreshOnMainThread()) {
                LogCore.d("doMustSuccessBlockingRequest() is main thread")
                val id = blockingRequest(uid, 1L)
                if (TextUtils.isEmpty(id)) {
                    LogCore.i("doMustSuccessBlockingRequest() is main thread blockingRequest failed")
                    //不阻塞下层，直接用老值
                    return ManagerSessionAndUserHandler.getInstance().ksoSid
                }
                return id
            } else {
                LogCore.d("doMustSuccessBlockingRequest() is io thread")
                return blockingRequest(uid, blockingTimeout)
            }
        } catch (exp: Exception) {
            if (exp is YunException) {
                if (isControlRequest(exp.result)) {
                    CloudEventHandler.getInstance().sendCloudEvent(LoginSdkManager.getInstance().getContext(), UserEvent.on_need_check_logout)
                }
            }
            LogCore.e("doMustSuccessBlockingRequest exception:", exp)
        }
        return null
    }

    /**
     * Cached refresh record, from the proxy when one is bound and otherwise from the session
     * handler.
     */
    private fun getRefreshTokenByCache() : RefreshTokenBean {
        val proxy = mProxy
        if (proxy != null) {
            return proxy.refreshTokenByCache
        } else {
            return ManagerSessionAndUserHandler.getInstance().refreshTokenBean
        }
    }

    /**
     * Starts RefreshTokenAsyncTask only when no task with that name is running; there is no
     * ipcReadAndWrite step and no wait.
     */
    private fun refreshBackground(uid: String) {
        val proxy = mProxy
        if (proxy != null) {
            proxy.refreshBackground(uid)
            return
        }
        LogCore.i(TAG, "refreshBackground()")
        val taskName = "RefreshTokenAsyncTask"
        if (!CloudTaskHolder.instance.isTaskRunning(taskName)) {
            LogCore.i("refreshBackground start5: ${LoginCoreConfig.getProcessName()} ${Thread.currentThread()}")
            val refreshTokenAsyncTask = RefreshTokenAsyncTask(uid, LoginCoreConfig.getProcessName())
            CloudTaskHolder.instance.taskCenter.execute(refreshTokenAsyncTask)
        }
    }

    /**
     * Enqueues TimerRefreshTokenWorker to run every WORKER_EXECUTE_PERIOD ms under a fixed user
     * key.
     */
    private fun startRefreshTokenWorker(workerManager: WorkerManager) {
        val withData = WorkerRequest(WorkData(), TimerRefreshTokenWorker::class.java, WORKER_EXECUTE_PERIOD, "asynctaskdefaultuserid")
        workerManager.enqueue(withData)
        LogCore.i(TAG, "attempStartRefreshWorker enqueue")
    }

    fun attempStartRefreshWorker() {
        LogCore.d(TAG, "attempStartRefreshWorker")
        // Skips the enqueue when the worker is already running, so it is never queued twice from
        // here.
        if (WorkerManager.isWorkerRunning(null, TimerRefreshTokenWorker::class.java)) {
            LogCore.d(TAG, "worker is running")
            return
        }
        startRefreshTokenWorker(WorkerManager)
    }

    fun bindProxy(repoProxy: RequestProxy) {
        mProxy = repoProxy
    }

    /**
     * Calls WorkerManager.cancelAll; any exception is only logged.
     */
    fun cancelAllWorker() {
        try {
            LogCore.i(TAG, "cancelWorker")
            WorkerManager.cancelAll()
        } catch (e: Exception) {
            LogCore.i(TAG, "exp $e")
        }
    }

    /**
     * Cancels by the task name WorkerManager derives from the worker class name; stopNtpWorker
     * uses the same scheme for its worker.
     */
    fun cancelRefreshWorker() {
        LogCore.i(TAG, "cancelRefreshWorker")
        val cloudTaskHolder = CloudTaskHolder.instance
        val name = TimerRefreshTokenWorker::class.java.name
        val namedTaskName = WorkerManager.createTaskName(name, null)
        cloudTaskHolder.cancelTask(namedTaskName)
    }

    fun checkOverSeaUpgrade(uid: String): LoginApiResult<JSONObject>? = mTokenUpgradeManager.checkOverSeaUpgrade(uid)
    fun checkUpgrade(uid: String, sid: String): LoginApiResult<JSONObject> = mTokenUpgradeManager.checkUpgrade(uid, sid)
    fun checkUpgradeForQr(uid: String, sid: String): LoginApiResult<JSONObject> =
        mTokenUpgradeManager.checkUpgradeForQr(uid, sid)

    /**
     * Signs the full uri, not just its path, with the current cv and issue time. It does not call
     * getOrRefreshKsoSid first, so the values are used as they are, and cv is left out when null.
     */
    fun getCerInfoWithUrlNoCheckTime(uri: String, method: String): CertInfo {
        val sessionAndUserHandler = ManagerSessionAndUserHandler.getInstance()
        val jsonObject = JSONObject()
        jsonObject.put("htm", method)
        jsonObject.put("htu", uri)
        val cv = sessionAndUserHandler.cv
        if (cv != null) {
            jsonObject.put("cv", cv)
        }
        jsonObject.put("iat", System.currentTimeMillis())
        val signJwt = KeystoreEcdsaSignHelper.signJwt(jsonObject)
        val authCookies = LoginStatusApi.getInstance().authCookies
        return CertInfo(authCookies, signJwt)
    }

    /**
     * Filtered APIs get NO_AUTH_API with no refresh. Otherwise the refresh runs first and may
     * block, then the claims are signed. An empty cv yields an empty signature instead of a signed
     * token.
     */
    fun getCertInfoWithURI(uri: String, method: String): CertInfo {
        if (checkIsFilterApi(uri)) return CertInfo.NO_AUTH_API
        LogCore.d("uri:${uri}method :$method")
        getOrRefreshKsoSid()
        val sessionAndUserHandler = ManagerSessionAndUserHandler.getInstance()
        val authCookies = LoginStatusApi.getInstance().authCookies
        val jsonObject = JSONObject()
        jsonObject.put("htm", method)
        jsonObject.put("htu", "${Uri.parse(uri).path}")
        jsonObject.put("iat", System.currentTimeMillis())
        val cv = sessionAndUserHandler.cv
        if (TextUtils.isEmpty(cv)) {
            return CertInfo(authCookies, "")
        }
        jsonObject.put("cv", cv)
        val signJwt = KeystoreEcdsaSignHelper.signJwt(jsonObject)
        return CertInfo(authCookies, signJwt)
    }

    /**
     * Same as getCertInfoWithURI but without the filter check, and a null path gives an empty htu.
     */
    fun getCertInfoWithURIForSdk(uri: String, method: String): CertInfo {
        LogCore.d("uri:${uri}method :$method")
        getOrRefreshKsoSid()
        val sessionAndUserHandler = ManagerSessionAndUserHandler.getInstance()
        val authCookies = LoginStatusApi.getInstance().authCookies
        val jsonObject = JSONObject()
        jsonObject.put("htm", method)
        val path = Uri.parse(uri).path
        jsonObject.put("htu", path ?: "")
        jsonObject.put("iat", System.currentTimeMillis())
        val cv = sessionAndUserHandler.cv
        if (TextUtils.isEmpty(cv)) {
            return CertInfo(authCookies, "")
        }
        jsonObject.put("cv", cv)
        val signJwt = KeystoreEcdsaSignHelper.signJwt(jsonObject)
        return CertInfo(authCookies, signJwt)
    }

    /**
     * A null callback returns before any work. The result or error is delivered on the main
     * dispatcher, then an outcome map is reported; a failure also records the uri, method and
     * message.
     */
    fun getCertInfoWithURIAsync(uri: String, method: String, callback: GetCertInfoCallback?) {
        if (callback == null) {
            return
        }
        mCoroutineScope.launch {
            val map = HashMap<String, String>()
            try {
                val certInfoWithURI = getCertInfoWithURI(uri, method)
                withContext(Dispatchers.Main) {
                    callback.onData(certInfoWithURI)
                }
                map["result"] = "success"
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
                map["uri"] = uri
                map["method"] = method
                map["errmsg"] = "${e.message}"
                map["result"] = "fail"
            }
            StatAgentCore.eventResultReport(
                "getCertInfoWithURI",
                map
            )
        }
    }

    /**
     * Turns the cert info into Cookie and X-Pop-Token headers; both outcomes are reported under
     * the same event name as getCertInfoWithURIAsync.
     */
    fun getHeaderParamsWithURIAsync(method: String, url: String, callback: HeaderParamsInfoCallback) {
        mCoroutineScope.launch {
            val map = HashMap<String, String>()
            try {
                val certInfoWithURI = getCertInfoWithURI(url, method)
                withContext(Dispatchers.Main) {
                    val headerParam = hashMapOf<String, String>()
                    headerParam["Cookie"] = certInfoWithURI.authCookiesString
                    headerParam["X-Pop-Token"] = certInfoWithURI.popToken
                    callback.onData(headerParam)
                }
                map["result"] = "success"
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
                map["uri"] = url
                map["method"] = method
                map["errmsg"] = "${e.message}"
                map["result"] = "fail"
            }
            StatAgentCore.eventResultReport(
                "getCertInfoWithURI",
                map
            )
        }
    }

    //同步方法,尽量别找我
    fun getOrRefreshKsoSid(): String? {
        // When wpssid is set, the oversea upgrade check runs first and its result is only logged;
        // the refresh then uses the stored userId.
        val instance = ManagerSessionAndUserHandler.getInstance()
        instance.wpssid?.apply {
            val checkOverSeaUpgrade = checkOverSeaUpgrade(this)
            LogCore.d(TAG, "checkOverSeaUpgrade result:$checkOverSeaUpgrade")
        }
        return getOrRefreshKsoSid(instance.userId)
    }

    //同步方法,尽量别找我
    fun getOrRefreshKsoSid(uid: String?): String? {
        // A null uid returns null. Let exp be the absolute expiry, at least 1 ms, and pass be
        // currSysTime minus refreshTime. If pass is below 0, the clock went back and a short
        // blocking refresh runs. If pass is at least exp, a blocking refresh must succeed. If pass
        // is at least the near-expiry window, a background refresh starts and the cached value is
        // returned. Otherwise the cached value is returned.
        val callerID = uid ?: return null
        val refreshTokenByCache = getRefreshTokenByCache()
        // With neither a ksosid to return nor an rtk to refresh with, no request is made.
        if (TextUtils.isEmpty(refreshTokenByCache.ksosid) && TextUtils.isEmpty(refreshTokenByCache.rtk)) {
            LogCore.i(TAG, "ksoSid or rtk isEmpty do blockingRequest return null")
            return null
        }
        val currSysTime = refreshTokenByCache.currSysTime
        val expTimeMillis = max(abs(refreshTokenByCache.expiresInMillis), 1L)
        val refreshTime = refreshTokenByCache.refreshTime
        var nearExpiresTime = refreshTokenByCache.nearExpiresInMillis
        LogCore.d(
            TAG,
            "onRefreshtoken uid = $callerID currentSys = $currSysTime  exp = $expTimeMillis refreshTime = $refreshTime  sid empty = ${TextUtils.isEmpty(refreshTokenByCache.ksosid)}"
        )
        // Waits at most 3 s; if that yields nothing, the cached ksosid is returned even though its
        // age is unknown.
        if (currSysTime < refreshTime) {//时间回拨，同步拉取COOKIES
            LogCore.i(TAG, " currTime < refreshTime not validate do blockingRequest")
            val kid = catchBlockingRequest(callerID, 3L)//这里可耗时3秒
            if (TextUtils.isEmpty(kid)) {
                //强制刷失败,使用上次缓存值
                LogCore.i(
                    TAG,
                    "forceUpdate failed ! used cacheTime"
                )
                return refreshTokenByCache.ksosid
            }
            return kid
        }

        val sysPassTime =
            currSysTime - refreshTime
        // Example: exp 7,200,000, refreshTime 1,000 and currSysTime 7,201,000 give pass 7,200,000,
        // which reaches exp, so the call blocks for up to 30 s and gives null on error.
        if (sysPassTime >= expTimeMillis) {
            LogCore.i(
                TAG,
                "time consume out do blockingRequest exp = $expTimeMillis sysPass = $sysPassTime "
            )
            return doMustSuccessBlockingRequest(callerID, BLOCKING_REQUEST_TIMEOUT_LONG)
        }

        // Half the expiry as a float; for example exp 7,200,000 gives 3,600,000, the same as
        // UPDATE_TIME_MILLIS.
        val localServerHalfTime = (expTimeMillis / 2.0f)//HalfTimeRefreshTime
        if (nearExpiresTime <= 0) {
            LogCore.w(
                TAG,
                "near expires <= 0 $nearExpiresTime use default time localServerHalfTime $localServerHalfTime"
            )
            // A missing window falls back to the smaller of one hour and half the expiry; for
            // example exp 1,800,000 gives 900,000.
            nearExpiresTime = min(UPDATE_TIME_MILLIS, localServerHalfTime.toLong())
        }
        LogCore.i(TAG, "near expires time = $nearExpiresTime")

        // The refresh starts in the background and the current value is still returned, so the
        // caller does not wait.
        if (sysPassTime >= nearExpiresTime) {
            LogCore.i(
                TAG,
                "sysPassTime: $sysPassTime >= nearExpiresIn: $nearExpiresTime  time  do backgroundRefresh"
            )
            refreshBackground(callerID)
        }
        return refreshTokenByCache.ksosid
    }

    //异步方法
    fun getOrRefreshKsoSidAsync(callback: GetKsosidCallback?) {
        // A null callback skips the work; otherwise the value or exception is delivered on the
        // main dispatcher.
        if (callback == null) {
            return
        }
        mCoroutineScope.launch {
            try {
                val orRefreshKsoSid = getOrRefreshKsoSid()
                withContext(Dispatchers.Main) {
                    callback.onData(orRefreshKsoSid)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
            }
        }
    }

    /**
     * Exposes the TokenUpgradeManager flag that waitOverseaUpgradeComplete polls.
     */
    fun isOverseaIsUpgrading() = mTokenUpgradeManager.getIsOverseaUpdating()

    /**
     * Same guard-then-enqueue pattern as attempStartRefreshWorker, but for NtpTimeRefreshWorker
     * with a five-minute period.
     */
    fun startNtpRefreshWorker() {
        if (WorkerManager.isWorkerRunning(null, NtpTimeRefreshWorker::class.java)) {
            LogCore.d(TAG, "NTP worker is running")
            return
        }
        val withData = WorkerRequest(WorkData(), NtpTimeRefreshWorker::class.java, NTP_REFRESH_WORKER_EXECUTE_PERIOD,
            "asynctaskdefaultuserid")
        WorkerManager.enqueue(withData)
        LogCore.d(TAG, "start NTP worker")
    }

    /**
     * Cancels by derived task name, in the same way as cancelRefreshWorker.
     */
    fun stopNtpWorker() {
        val cloudTaskHolder = CloudTaskHolder.instance
        val name = NtpTimeRefreshWorker::class.java.name
        val namedTaskName = WorkerManager.createTaskName(name, null)
        cloudTaskHolder.cancelTask(namedTaskName)
        LogCore.d(TAG, "NTP worker is cancel")
    }

    /**
     * Blocks the calling thread and polls every 200 ms while the upgrade flag is set; non-oversea
     * builds return at once. Exceptions from sleep are logged and the loop goes on, so it ends
     * only when the flag clears.
     */
    fun waitOverseaUpgradeComplete() {
        if (!LoginSdkManager.getInstance().isOverseaVersion()) {
            LogCore.d(TAG, "isWps365Version not return")
            return
        }
        while (isOverseaIsUpgrading()) {
            try {
                Thread.sleep(200)
                LogCore.i(TAG, "isOverseaIsUpgrading Thread.sleep(200L);")
            } catch (e: Exception) {
                LogCore.e(TAG, "waitOverseaUpgradeComplete exp ", e)
            }
        }
    }



}
