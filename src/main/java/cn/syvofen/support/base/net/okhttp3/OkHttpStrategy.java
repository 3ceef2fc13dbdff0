/*
 * Runs HTTP work on OkHttp: plain, server-sent-event, download and upload requests each get their
 * own client. That client is derived from one shared default client, with interceptors, DNS
 * resolvers, timeouts and event listeners chosen per request from its ConnectionConfig and the
 * global function config. In-flight work is tracked as RequestTask objects in a tag-keyed map
 * guarded by this object's monitor. Every entry point registers its task before the call starts
 * and unregisters it when the call ends, so cancelByTag, isTaskRunning and the duplicate-download
 * check see the running work. Async calls go to the client's dispatcher or, for urgent requests,
 * to a separate pool. A RetryException turns into a delayed re-enqueue of a fresh call that keeps
 * the same task and callback, and all error paths map exceptions to result codes through
 * BaseRequestHelper before choosing the cancel, pause or error callback.
 */
package cn.syvofen.support.base.net.okhttp3;

import android.os.Message;
import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DefaultConnectionConfigFactory;
import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.bean.UploadTask;
import cn.syvofen.support.base.net.bridge.IHttpManager;
import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.func.IDevModeProcessor;
import cn.syvofen.support.base.net.happyeyeballs.ConnectionEventListener;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.dns.DnsInterceptorManager;
import cn.syvofen.support.base.net.okhttp3.dns.IpDirectDnsInterceptor;
import cn.syvofen.support.base.net.okhttp3.dns.IpModeDns;
import cn.syvofen.support.base.net.okhttp3.exception.RespCheckException;
import cn.syvofen.support.base.net.okhttp3.exception.RetryException;
import cn.syvofen.support.base.net.okhttp3.helper.BaseRequestHelper;
import cn.syvofen.support.base.net.okhttp3.helper.DownloadHelper;
import cn.syvofen.support.base.net.okhttp3.helper.HttpsHelper;
import cn.syvofen.support.base.net.okhttp3.helper.InternalDownloadTask;
import cn.syvofen.support.base.net.okhttp3.helper.RequestHelper;
import cn.syvofen.support.base.net.okhttp3.helper.UploadHelper;
import cn.syvofen.support.base.net.okhttp3.interceptor.AsyncIPv6RetryConnectionInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.AsyncRetryConnectionInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.CaptureInfoInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.CheckWpsOrKsoIdInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.DelegateInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.ForbiddenRequestInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.HookInOutNetworkInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.NetFlowControlInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.NetReuseInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.RequestHeaderInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.SignatureInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.SpecialExceptionInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.SyncIPv6RetryConnectionInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.SyncRetryConectionInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.WeakNetworkInterceptor;
import cn.syvofen.support.base.net.okhttp3.interceptor.frequency.FrequencyInterceptorHelper;
import cn.syvofen.support.base.net.okhttp3.internal.DownloadCallbackWrapper;
import cn.syvofen.support.base.net.okhttp3.internal.ResponseCallbackWrapper;
import cn.syvofen.support.base.net.okhttp3.internal.UploadCallbackWrapper;
import cn.syvofen.support.base.net.okhttp3.protocol.ProtocolUtil;
import cn.syvofen.support.base.net.okhttp3.thread.AsyncHandler;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.request.tag.RetryTag;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.ResponseCallback;
import cn.syvofen.support.base.net.response.Retryable;
import cn.syvofen.support.base.net.response.SteamResonseCallback;
import cn.syvofen.support.base.net.response.SteamResponseCallbackV2;
import cn.syvofen.support.base.net.response.UploadCallback;
import cn.syvofen.support.base.net.signature.SignatureProcessor;
import cn.syvofen.support.base.net.util.FileHelper;
import cn.syvofen.support.base.utils.KIO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import unnamed.NamedThreadFactory;
import okhttp3.sse.EventSourceListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.sse.EventSource;

public class OkHttpStrategy implements IHttpManager {

    /**
     * Maps a request tag to the tasks currently in flight under it; several requests may share one
     * tag, hence a set per tag. Every read and write happens inside a synchronized(this) block,
     * because completion callbacks arrive on dispatcher, urgent-pool and handler threads.
     */
    private Map<String, Set<RequestTask>> requestTaskMap = new HashMap<>();
    public static final String    TAG           = "OkHttpStrategy";
    /**
     * Template for every per-request client: getCustomClient calls newBuilder on it, so the
     * derived clients share its dispatcher and connection pool while each carries its own
     * interceptors and settings.
     */
    private OkHttpClient mDefaultHttpClient = newDefaultClient();
    /**
     * URL prefixes whose requests are kept out of logging: a match clears the task's record-log
     * flag, drops the log event listener and passes false as the log flag to several interceptors.
     */
    private Set<String>            ignoreUrls    = new HashSet<>();

    public OkHttpStrategy() {
        // Instance field initializers, including those declared below this constructor, all run
        // before this body, so ignoreUrls already exists when the file's lines are read into it.
        FileHelper.readFile2List("/sdcard/LogIgnoreUrls.txt", ignoreUrls);
        for (String ignoreUrl : ignoreUrls) {
            LogWrapper.e("[OkHttpStrategy] ignoreUrl=" + ignoreUrl);
        }
    }

    /**
     * Builds OkHttp requests from HttpRequest objects and fills and checks response wrappers;
     * shared by the plain, streaming and sync request paths.
     */
    protected RequestHelper mRequestHelper = new RequestHelper();

    /**
     * Download counterpart: resolves InternalDownloadTask info, builds the request and processes
     * the response for async, resumed and sync downloads.
     */
    protected DownloadHelper mDownloadHelper = new DownloadHelper();

    protected UploadHelper mUploadHelper = new UploadHelper();

    /**
     * Used only for urgent requests: with zero core threads and a SynchronousQueue, each submitted
     * call gets an idle or new thread at once, up to 100 running, instead of waiting in the
     * dispatcher. Idle threads end after 30 seconds, and a submission beyond 100 concurrent calls
     * is rejected by the executor's default policy with RejectedExecutionException.
     */
    private ExecutorService urgentThreadPool = new ThreadPoolExecutor(0, 100,
            30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("KNetLib-Urgent-Thread-Pool", false));

    /**
     * Starts a plain async request and returns its task. If the URL fails checkUrl, the failure is
     * reported on the caller's thread with result code 2 and net code -1, no task is created and
     * null is returned. The task stays registered under its tag from addTask until the final
     * success or failure path removes it, including through any retries in between.
     */
    @Override
    public RequestTask requestAsync(final HttpRequest httpRequest) {
        // Plain callbacks come back wrapped with the request's UI-thread setting; a null callback
        // still lets the request run, but nobody receives its result.
        final ResponseCallback callback = getResponseCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        // The wrapper is attached to the request up front, so the request carries it on every
        // outcome, including rejection of the URL.
        final OkHttpResponseWrapper responseWrapper = new OkHttpResponseWrapper(tag);
        httpRequest.setResponse(responseWrapper);
        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                responseWrapper.setResultCode(2);
                responseWrapper.setNetCode(-1);
                callback.onFailure(httpRequest, 2, -1, null);
            }
            return null;
        }
        final boolean ignoreUrl = isIgnoreUrl(url);
        // The last argument is the record-log flag: false for ignored URLs, which silences this
        // task's add and remove logging.
        final RequestTask task = new RequestTask(tag, url, this, !ignoreUrl);
        // Passing false for isSync selects the Async variants of the IPv6 and connection retry
        // interceptors.
        final OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, wrapSignProcessor(httpRequest.getSignProcessor()), false, callback, task);
        Request request = mRequestHelper.buildRequest(httpRequest, tag);

        Call call = httpClient.newCall(request);
        final Callback callbackWrapper = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A RetryException means another attempt is wanted. The task is left registered,
                // and handleAsyncRetry re-enqueues a new call with this same callback object, so
                // the retry's outcome lands back in these two methods.
                if (e != null && e instanceof RetryException) {
                    RetryException re = (RetryException) e;
                    handleAsyncRetry(re, this, httpRequest, callback, task, httpClient, request);
                } else {
                    // Any other IOException is final: the task is unregistered, the net code is -1
                    // because there is no HTTP status, and resolveRequestError maps the exception
                    // to a cancel or failure report.
                    removeTask(tag, task);
                    responseWrapper.setNetCode(-1);
                    responseWrapper.setException(e);
                    resolveRequestError(httpRequest, responseWrapper, task, callback);
                    InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean closeResponse = true;
                setResponseCoding(httpRequest, responseWrapper);
                mRequestHelper.dealResponse(response, responseWrapper);
                if (callback != null) {
                    // isSuccess reflects what dealResponse just recorded; the body is converted
                    // and verified only in that case.
                    if (responseWrapper.isSuccess()) {
                        Object obj = null;
                        boolean verified;
                        try {
                            // Conversion runs first on this background thread, then checkResponse,
                            // then the process aspect's verification. An exception from any of the
                            // three, including the RespCheckException thrown when the check
                            // returns false, turns the call into a failure carrying that
                            // exception, and onSuccess is then not called.
                            obj = callback.onConvertBackground(httpRequest, responseWrapper);
                            if (!mRequestHelper.checkResponse(httpRequest, responseWrapper)) {
                                throw new RespCheckException();
                            }
                            InternalGlobal.getProcessAspect().verifyHttpResponse(httpRequest, responseWrapper);
                            verified = true;
                        } catch (Exception e) {
                            responseWrapper.setException(e);
                            resolveRequestError(httpRequest, responseWrapper, task, callback);
                            verified = false;
                        }

                        if (verified) {
                            callback.onSuccess(httpRequest, obj);
                        }
                        // After a verified success the Response is not closed here; every other
                        // outcome, including a missing callback, closes it at the end of this
                        // method.
                        closeResponse = !verified;
                    } else {
                        // HTTP-level failure: onBeforeFailure sees the filled wrapper first, then
                        // onFailure gets the wrapper's result code and the raw HTTP status as net
                        // code.
                        callback.onBeforeFailure(httpRequest, responseWrapper);
                        callback.onFailure(httpRequest, responseWrapper.getResultCode(), response.code(),
                                responseWrapper.getException());
                    }
                }
                // Removal comes after the callbacks, so while they run the task still counts as
                // running for isTaskRunning and cancelByTag.
                removeTask(tag, task);
                InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);
                if (closeResponse) {
                    KIO.closeIO(response);
                }
            }
        };
        // The task gets its client, call and callback before addTask, so it already holds its call
        // when cancelByTag can first see it.
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, callbackWrapper));
        addTask(tag, task);
        // Registration happens before enqueueing, so no callback can try to remove the task before
        // it has been added.
        enqueueCall(httpRequest, httpClient, call, callbackWrapper);
        return task;
    }

    /**
     * Opens a server-sent-event stream and returns its task. The request's callback must be a
     * SteamResonseCallback, because the cast below throws ClassCastException for any other
     * non-null type. Each event is checked and passed to onSuccess as its data string; the task
     * stays registered until the stream closes or fails.
     */
    @Override
    public RequestTask requestAsyncSSE(final HttpRequest httpRequest) {


        final SteamResonseCallback callback = (SteamResonseCallback) getResponseCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        final OkHttpResponseWrapper responseWrapper = new OkHttpResponseWrapper(tag);
        httpRequest.setResponse(responseWrapper);
        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                responseWrapper.setResultCode(2);
                responseWrapper.setNetCode(-1);
                callback.onFailure(httpRequest, 2, -1, null);
            }
            return null;
        }
        boolean ignoreUrl = isIgnoreUrl(url);
        RequestTask task = new RequestTask(tag, url, this, !ignoreUrl);
        OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, wrapSignProcessor(httpRequest.getSignProcessor()), false, callback, task);
        Request request = mRequestHelper.buildRequest(httpRequest, tag);

        // The urgent flag has no effect on streams: the stream is started by connect below, not by
        // enqueueCall.
        EventSourceListener listener = new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                // Records status and headers of the opening response; onEvent decides success from
                // what is stored here.
                mRequestHelper.dealResponse(response, responseWrapper);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                showLog("OkHttpStrategy.onEvent",
                        "response header =" + responseWrapper.getHeaders());
                // Every event re-runs the response check and verification. A failure reports an
                // error through resolveRequestError and drops only this event; nothing here
                // cancels the stream.
                if (callback != null) {
                    if (responseWrapper.isSuccess()) {
                        try {
                            if (!mRequestHelper.checkResponse(httpRequest, responseWrapper)) {
                                throw new RespCheckException();
                            }
                            InternalGlobal.getProcessAspect().verifyHttpResponse(httpRequest, responseWrapper);
                        } catch (Exception e) {
                            responseWrapper.setException(e);
                            resolveRequestError(httpRequest, responseWrapper, task, callback);
                            return;
                        }
                        callback.onSuccess(httpRequest, data);
                    } else {
                        callback.onFailure(httpRequest, responseWrapper.getResultCode(), responseWrapper.getNetCode(),
                                responseWrapper.getException());
                    }

                }

            }

            @Override
            public void onClosed(EventSource eventSource) {
                // On normal close the event source is cancelled, the task removed and the aspect
                // notified; onFinish is called only on this path, never after onFailure.
                eventSource.cancel();

                setResponseCoding(httpRequest, responseWrapper);
                removeTask(tag, task);
                InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable, Response response) {
                showLog("OkHttpStrategy.onFailure",
                        "response header =" + responseWrapper.getHeaders());
                removeTask(tag, task);
                // A null throwable arrives together with a response, which is parsed for its
                // status and headers; a non-null throwable is a transport error with net code -1.
                if (throwable == null) {
                    mRequestHelper.dealResponse(response, responseWrapper);
                } else {
                    responseWrapper.setNetCode(-1);
                    responseWrapper.setException(throwable);
                }
                resolveRequestError(httpRequest, responseWrapper, task, callback);
                InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);

            }
        };
        // This Call is handed to the task wrapper together with the event source; holder.connect,
        // not this call object, starts the stream.
        Call call = httpClient.newCall(request);
        RealEventSource holder = new RealEventSource(request, listener);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, null, holder));
        addTask(tag, task);
        // Connect comes after addTask, so listener callbacks always find the task registered.
        holder.connect(httpClient);
        return task;
    }

    /**
     * Same flow as requestAsyncSSE, but the callback must be a SteamResponseCallbackV2. onSuccess
     * also receives the event type, and errors routed through resolveRequestError additionally
     * reach the V2 onFailure overload that takes the whole response wrapper.
     */
    @Override
    public RequestTask requestAsyncSSEV2(final HttpRequest httpRequest) {


        final SteamResponseCallbackV2 callback = (SteamResponseCallbackV2) getResponseCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        final OkHttpResponseWrapper responseWrapper = new OkHttpResponseWrapper(tag);
        httpRequest.setResponse(responseWrapper);
        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                responseWrapper.setResultCode(2);
                responseWrapper.setNetCode(-1);
                callback.onFailure(httpRequest, 2, -1, null);
            }
            return null;
        }
        boolean ignoreUrl = isIgnoreUrl(url);
        RequestTask task = new RequestTask(tag, url, this, !ignoreUrl);
        OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, wrapSignProcessor(httpRequest.getSignProcessor()), false, callback, task);
        Request request = mRequestHelper.buildRequest(httpRequest, tag);

        EventSourceListener listener = new EventSourceListener() {
            @Override
            public void onOpen(EventSource eventSource, Response response) {
                mRequestHelper.dealResponse(response, responseWrapper);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                showLog("OkHttpStrategy.onEvent",
                        "response header =" + responseWrapper.getHeaders());
                if (callback != null) {
                    if (responseWrapper.isSuccess()) {
                        try {
                            if (!mRequestHelper.checkResponse(httpRequest, responseWrapper)) {
                                throw new RespCheckException();
                            }
                            InternalGlobal.getProcessAspect().verifyHttpResponse(httpRequest, responseWrapper);
                        } catch (Exception e) {
                            responseWrapper.setException(e);
                            resolveRequestError(httpRequest, responseWrapper, task, callback);
                            return;
                        }
                        // The SSE event type goes along with the data, so the callback can tell
                        // event kinds apart.
                        callback.onSuccess(httpRequest, type, data);
                    } else {
                        callback.onFailure(httpRequest, responseWrapper.getResultCode(), responseWrapper.getNetCode(),
                                responseWrapper.getException());
                    }

                }

            }

            @Override
            public void onClosed(EventSource eventSource) {
                eventSource.cancel();

                setResponseCoding(httpRequest, responseWrapper);
                removeTask(tag, task);
                InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable throwable, Response response) {
                showLog("OkHttpStrategy.onFailure",
                        "response header =" + responseWrapper.getHeaders());
                // The task is removed before the error is resolved; onFinish is not called on this
                // path.
                removeTask(tag, task);
                if (throwable == null) {
                    mRequestHelper.dealResponse(response, responseWrapper);
                } else {
                    responseWrapper.setNetCode(-1);
                    responseWrapper.setException(throwable);
                }
                resolveRequestError(httpRequest, responseWrapper, task, callback);
                InternalGlobal.getProcessAspect().onHttpRequestFinished(httpRequest, responseWrapper);
            }
        };
        Call call = httpClient.newCall(request);
        RealEventSource holder = new RealEventSource(request, listener);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, null, holder));
        addTask(tag, task);
        holder.connect(httpClient);
        return task;
    }
    /**
     * Urgent requests run synchronously on the urgent pool instead of waiting in the dispatcher;
     * all others are enqueued normally. First attempts and retries both pass through here, so a
     * retried urgent request stays urgent.
     */
    public void enqueueCall(BaseHttpRequest request, OkHttpClient httpClient, Call call, Callback callbackWrapper) {
        if (request.isUrgent()) {
            enqueueToFirst(httpClient, call, callbackWrapper);
        } else {
            call.enqueue(callbackWrapper);
        }
    }

    /**
     * Runs the call with execute on an urgent-pool thread and feeds the outcome into the same
     * Callback an enqueued call would get. Only IOException is routed to onFailure.
     */
    public void enqueueToFirst(OkHttpClient httpClient, final Call call, final Callback callback) {
        urgentThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = call.execute();
                    if (callback != null) {
                        callback.onResponse(call, response);
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onFailure(call, e);
                    }
                }
            }
        });
    }

    /**
     * Prefix match against the ignore list: an empty list returns false at once, null and blank
     * entries are skipped, and entries are trimmed first, so a line with surrounding spaces
     * matches every URL that starts with its trimmed text.
     */
    private boolean isIgnoreUrl(String url) {
        if (ignoreUrls.isEmpty()) {
            return false;
        }

        for (String ignoreUrl : ignoreUrls) {
            if (ignoreUrl == null) {
                continue;
            }
            String ignoreUrl2 = ignoreUrl.trim();
            if (TextUtils.isEmpty(ignoreUrl.trim())) {
                continue;
            }
            if (url.startsWith(ignoreUrl2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the callback for a plain or streaming request. Null stays null; an existing
     * ResponseCallbackWrapper and both stream callback types are returned unchanged, which keeps
     * the casts in the SSE methods valid; any other callback is wrapped once with the request's
     * UI-thread setting.
     */
    private ResponseCallback getResponseCallback(HttpRequest request) {
        ResponseCallback callback = request.getCallback();
        if (callback == null) {
            return callback;
        }
        if (callback instanceof ResponseCallbackWrapper) {
            return callback;
        }
        if(callback instanceof SteamResonseCallback){
            return  callback;
        }
        if(callback instanceof SteamResponseCallbackV2){
            return  callback;
        }
        CallbackConfig callbackConfig = getCallbackConfig(request);
        return new ResponseCallbackWrapper(callback, callbackConfig);
    }

    /**
     * Same rule for downloads: null stays null, an existing DownloadCallbackWrapper is returned
     * unchanged, and anything else is wrapped once.
     */
    private DownloadCallback getDownloadCallback(DownloadFileRequest request) {
        DownloadCallback callback = request.getCallback();
        if (callback == null) {
            return null;
        }
        if (callback instanceof DownloadCallbackWrapper) {
            return callback;
        }
        CallbackConfig callbackConfig = getCallbackConfig(request);
        return new DownloadCallbackWrapper(callback, callbackConfig);
    }

    /**
     * Upload counterpart of getDownloadCallback, with the same null and already-wrapped cases.
     */
    private UploadCallback getUploadCallback(UploadFileRequest request) {
        UploadCallback callback = request.getCallback();
        if (callback == null) {
            return null;
        }
        if (callback instanceof UploadCallbackWrapper) {
            return callback;
        }
        CallbackConfig callbackConfig = getCallbackConfig(request);
        return new UploadCallbackWrapper(callback, callbackConfig);
    }

    /**
     * Builds a fresh CallbackConfig for each request: UI-thread delivery is off without a
     * ConnectionConfig and otherwise copied from it.
     */
    private CallbackConfig getCallbackConfig(BaseHttpRequest request) {
        CallbackConfig config = new CallbackConfig();
        ConnectionConfig connectionConfig = request.getConnectionConfig();
        if (connectionConfig == null) {
            config.setDoCallbackOnUIThread(false);
            return config;
        }
        config.setDoCallbackOnUIThread(connectionConfig.isDoCallbackOnUIThread());
        return config;
    }

    /**
     * Builds the per-request client. Application interceptors run in the order added: forbidden
     * check, flow control, IPv6 retry, connection retry, the sign slot, dev-mode interceptors,
     * header adding, and SpecialExceptionInterceptor innermost. Network interceptors are
     * HookInOut, then NetReuse. isSync picks the Sync or Async retry variants, retryCallback
     * reaches only the sync connection retry, and isIgnoreUrl turns off the log flags. The builder
     * copies the default client's lists, so additions here never reach other requests.
     */
    private OkHttpClient getCustomClient(BaseHttpRequest httpRequest, boolean isIgnoreUrl, Interceptor signInterceptor,
                                         boolean isSync, Retryable retryCallback, RequestTask task) {
        OkHttpClient.Builder builder = mDefaultHttpClient.newBuilder();
        // These are the builder's own mutable lists; adding to them is how interceptors are
        // installed below.
        List<Interceptor> networkInterceptors = builder.networkInterceptors();
        List<Interceptor> interceptors = builder.interceptors();

        // 获取连接配置信息
        ConnectionConfig connectionConfig = httpRequest.getConnectionConfig();
        // A forbidden URL still gets a full client; the ForbiddenRequestInterceptor, added first
        // and therefore outermost, is what acts on it.
        boolean forbidden = InternalGlobal.getFuncConfig().isForbiddenRequest(httpRequest.getUrl());
        if (forbidden) {
            interceptors.add(new ForbiddenRequestInterceptor());
        }

        if (InternalGlobal.getFuncConfig().isNetFlowControlEnable()) {
            interceptors.add(new NetFlowControlInterceptor(task, InternalGlobal.getFuncConfig().getNetFlowConfigurator(), !isIgnoreUrl));
        }

        if (InternalGlobal.getFuncConfig().isIpv6FailRetry()) {
            if (isSync) {
                interceptors.add(new SyncIPv6RetryConnectionInterceptor(1, httpRequest, task, true));
            } else {
                interceptors.add(new AsyncIPv6RetryConnectionInterceptor(httpRequest,
                        httpRequest.getCurRetryOrder(), 1, task, true));
            }
        }

        // Only with a ConnectionConfig are timeouts (in milliseconds), proxy selector and
        // connection retries overridden; otherwise the default client's values stay.
        if (connectionConfig != null) {
            // 修改连接超时配置
            builder.connectTimeout(connectionConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
            // 修改读取超时配置
            builder.readTimeout(connectionConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
            // 修改输出超时配置
            builder.writeTimeout(connectionConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);
            // 使用连接配置提供的代理选择器
            if (connectionConfig.getProxySelector() != null) {
                builder.proxySelector(connectionConfig.getProxySelector());
            }

            // A retry count of zero or less adds no retry interceptor. The sync form gets the
            // Retryable directly; the async form gets none here, and the Retryable is consulted
            // later in handleAsyncRetry.
            if (connectionConfig.getRetryConnectCount() > 0) {
                if (isSync) {
                    interceptors.add(new SyncRetryConectionInterceptor(
                            connectionConfig.getRetryConnectCount(),
                            connectionConfig.getRetryDefaultInterval(),
                            httpRequest, retryCallback, task, !isIgnoreUrl));
                } else {
                    interceptors.add(new AsyncRetryConnectionInterceptor(
                            httpRequest.getCurRetryOrder(),
                            connectionConfig.getRetryConnectCount(),
                            connectionConfig.getRetryDefaultInterval(),
                            task, !isIgnoreUrl));
                }
            }
        }

        // 通过connectionConfig控制是否跟随重定向
        if (connectionConfig == null || connectionConfig.isHandleRedirects()) {
            // Redirects are followed when there is no ConnectionConfig or the config allows them;
            // otherwise both same-protocol and cross-protocol redirect following are off.
            builder.followRedirects(true);
            builder.followSslRedirects(true);
        } else {
            builder.followRedirects(false);
            builder.followSslRedirects(false);
        }

        // dns 拦截器管理
        DnsInterceptorManager manager = new DnsInterceptorManager();
        // The IP-mode DNS is installed only for modes IpModeDns.isValidMode accepts; the same
        // dnsMode is later passed to StatsEventListener.
        int dnsMode = InternalGlobal.getFuncConfig().getDnsMode();
        if (IpModeDns.isValidMode(dnsMode)) {
            manager.setIpModeDns(new IpModeDns(dnsMode, httpRequest.getUrl()));
        }

        // DNS interceptors go into the manager in a fixed order. First comes IP-direct: with
        // domain type 0 when there is no config, with the config's type when it enables
        // interception, and not at all when it disables it. Then the request's own interceptor,
        // then the global custom one; the manager becomes the client's Dns.
        if (connectionConfig == null) {
            manager.addDnsInterceptor(new IpDirectDnsInterceptor(0, !isIgnoreUrl));
        } else if (connectionConfig.isDoDnsIntercept()) {
            manager.addDnsInterceptor(new IpDirectDnsInterceptor(connectionConfig.getInterceptDomainType(), !isIgnoreUrl));
        }

        // Either the per-request flag or the global flag sends the builder through
        // HttpsHelper.resolveHttps; both branches make the same call.
        if (httpRequest.isForceTrustAll()) {
            HttpsHelper.resolveHttps(httpRequest.getUrl(), connectionConfig, builder);
        } else if (InternalGlobal.getFuncConfig().isTrustAll()) {
            HttpsHelper.resolveHttps(httpRequest.getUrl(), connectionConfig, builder);
        }

        if (httpRequest.getDnsInterceptor() != null) {
            manager.addDnsInterceptor(httpRequest.getDnsInterceptor());
        }

        DnsInterceptor customInterceptor = InternalGlobal.getFuncConfig().getCustomDnsInterceptor();
        if (customInterceptor != null) {
            manager.addDnsInterceptor(customInterceptor);
        }

        builder.dns(manager);

        // The sign slot holds a SignatureInterceptor, a DelegateInterceptor with sign and
        // download-body interceptors, or a bare body interceptor, depending on the caller; null
        // adds nothing.
        if (signInterceptor != null) {
            interceptors.add(signInterceptor);
        }

        // Network interceptors run once per network exchange, so this one also sees each redirect
        // hop.
        networkInterceptors.add(new HookInOutNetworkInterceptor(!isIgnoreUrl));

        if (InternalGlobal.getFuncConfig().isNetReuseEnable()) {
            networkInterceptors.add(new NetReuseInterceptor(LogWrapper.sEnableLog));
        }

        // Dev-mode interceptors are added only when a processor exists, each behind its own
        // switch.
        IDevModeProcessor devModeProcessor = InternalGlobal.getFuncConfig().getDevModeProcessor();
        if (devModeProcessor != null) {
            if (devModeProcessor.isNetCaptureEnabled()) {
                interceptors.add(new CaptureInfoInterceptor(devModeProcessor.getCaptureProcessor()));
            }
            if (devModeProcessor.isWeakNetSimulationEnabled()) {
                interceptors.add(new WeakNetworkInterceptor(devModeProcessor.getWeakNetProcessor()));
            }

            if (devModeProcessor.isCheckKsosidEnable()) {
                interceptors.add(new CheckWpsOrKsoIdInterceptor(devModeProcessor));
            }

            if (devModeProcessor.isCheckRecursiveCall()) {
                interceptors.add(FrequencyInterceptorHelper.createDefault());
            }
        }

        if (InternalGlobal.getFuncConfig().isAddHeader()) {
            interceptors.add(new RequestHeaderInterceptor(!isIgnoreUrl, InternalGlobal.getFuncConfig().getAddHeader(httpRequest)));
        }

        // Added last among the application interceptors, so it sits innermost in that chain, next
        // to the network layer.
        interceptors.add(new SpecialExceptionInterceptor());

        // Log events are off for ignored URLs even when global logging is on.
        boolean logEnable = LogWrapper.sEnableLog;
        if (logEnable && isIgnoreUrl) {
            logEnable = false;
        }

        // One composite listener always carries the connection listener, adds the log listener
        // when logging applies, and adds the stats listener only when a net state processor is
        // set.
        MonitorEventListener listener = new MonitorEventListener();
        listener.add(new ConnectionEventListener());

        if (logEnable) {
            listener.add(new LogEventListener(httpRequest));
        }

        if (InternalGlobal.getFuncConfig().getNetStateProcessor() != null) {
            listener.add(new StatsEventListener(httpRequest, dnsMode));
        }

        builder.eventListener(listener);

        // Null keeps the default client's protocols; otherwise each entry is converted by
        // ProtocolUtil in order. OkHttp's builder throws IllegalArgumentException for lists it
        // does not accept, such as one lacking HTTP/1.1 that is not prior-knowledge HTTP/2 alone.
        if (httpRequest.getProtocols() != null) {
            ArrayList temp = new ArrayList<>();
            for (int i = 0; i < httpRequest.getProtocols().size(); i++) {
                temp.add(ProtocolUtil.tranfromToOKHttpProtocol(httpRequest.getProtocols().get(i)));
            }
            builder.protocols(temp);
        }

        return builder.build();

    }

    /**
     * A null or empty tag falls back to the URL and is written back into the request, so
     * cancelByTag with that URL finds the task.
     */
    private String makeTag(BaseHttpRequest request) {
        String tag = request.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = request.getUrl();
            request.setTag(tag);
        }
        return tag;
    }

    /**
     * Registers and starts the task in one locked step, so no reader sees a registered task that
     * has not started. The lock is reentrant, which lets downloadFileAsync call this while already
     * holding it.
     */
    private void addTask(String tag, RequestTask task) {
        if (task.isRecordLog()) showLog("OkHttpStrategy.addTask", "enter, reqeust tag=" + tag);
        synchronized (this) {
            Set<RequestTask> taskList = requestTaskMap.get(tag);
            if (taskList == null) {
                taskList = new HashSet<>();
                requestTaskMap.put(tag, taskList);
            }
            taskList.add(task);

            task.start();

            if (task.isRecordLog())
                showLog("OkHttpStrategy.addTask", "truly add task, task.tag=" + task.getTag());
        }
    }

    /**
     * Unregisters a task. finish runs only if this call actually removed it, so a second removal
     * of the same task does nothing. The tag's entry is dropped once its set is empty: with tasks
     * a and b under tag x, removing a leaves {b}, and removing b deletes x.
     */
    public void removeTask(String tag, RequestTask task) {
        if (task.isRecordLog()) showLog("OkHttpStrategy.removeTask", "enter, reqeust tag=" + tag);
        synchronized (this) {
            Set<RequestTask> taskList = requestTaskMap.get(tag);
            if (task.isRecordLog())
                showLog("OkHttpStrategy.removeTask", "taskList " + (taskList == null ? "taskList is null" : " size=" + taskList.size()));
            if (taskList == null) {
                return;
            }
            if (taskList.remove(task)) {
                task.finish();
                if (task.isRecordLog())
                    showLog("OkHttpStrategy.removeTask", "truly remove task, task.tag=" + task.getTag());
            }

            if (taskList.isEmpty()) {
                requestTaskMap.remove(tag);
            }
        }
    }

    /**
     * Runs a plain request on the caller's thread and returns the filled wrapper. A bad URL
     * returns result code 2 without a task or network call. Any exception in execute, parsing or
     * verification is stored as result code and exception and the wrapper is closed; on success
     * the wrapper is returned unclosed.
     */
    @Override
    public IHttpResponse requestSync(HttpRequest request) {
        String tag = makeTag(request);
        OkHttpResponseWrapper responseWrapper = new OkHttpResponseWrapper(tag);
        request.setResponse(responseWrapper);
        String url = request.getUrl();
        if (!BaseRequestHelper.checkUrl(url)) {
            responseWrapper.setResultCode(2);
            return responseWrapper;
        }
        
        setResponseCoding(request, responseWrapper);
        boolean ignoreUrl = isIgnoreUrl(url);
        RequestTask task = new RequestTask(tag, url, this, !ignoreUrl);
        // isSync true selects the Sync retry interceptors; there is no callback, so no Retryable
        // is passed.
        OkHttpClient httpClient = getCustomClient(request, ignoreUrl, wrapSignProcessor(request.getSignProcessor()), true, null, task);
        Request realRequest = mRequestHelper.buildRequest(request, tag);
        Call call = httpClient.newCall(realRequest);
        // No Callback goes into the wrapper: a sync call has nothing to re-enqueue.
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call));
        addTask(tag, task);
        boolean failed = false;
        try {
            Response response = call.execute();
            mRequestHelper.dealResponse(response, responseWrapper);
            if (!mRequestHelper.checkResponse(request, responseWrapper)) {
                throw new RespCheckException();
            }
            InternalGlobal.getProcessAspect().verifyHttpResponse(request, responseWrapper);
        } catch (Exception e) {
            int errorCode = BaseRequestHelper.exception2ResultCode(task, e);
            responseWrapper.setResultCode(errorCode);
            responseWrapper.setException(e);
            failed = true;
        } finally {
            removeTask(tag, task);
            InternalGlobal.getProcessAspect().onHttpRequestFinished(request, responseWrapper);
        }
        if (failed) {
            KIO.closeIO(responseWrapper);
        }
        return responseWrapper;
    }

    /**
     * Copies the configured response encoding onto the wrapper; without a ConnectionConfig the
     * wrapper is left untouched.
     */
    public void setResponseCoding(HttpRequest request, OkHttpResponseWrapper responseWrapper) {
        ConnectionConfig connectionConfig = request.getConnectionConfig();
        if (connectionConfig == null) {
            return;
        }

        responseWrapper.setResponseCoding(connectionConfig.getResponseEncoding());
    }


    /**
     * Starts an async download, or returns the already running DownloadTask with the same tag and
     * URL after calling onRepeatRequest. A bad URL gives onError with code 2 and net code -1 and
     * returns null.
     */
    @Override
    public DownloadTask downloadFileAsync(final DownloadFileRequest httpRequest) {
        final DownloadCallback callback = getDownloadCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();

        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                callback.onError(httpRequest, 2, -1, null);
            }
            return null;
        }

        // Quick check before building anything; it is repeated under the lock below, because
        // another thread may register the same download in between.
        DownloadTask oldTask = findDownloadTask(tag, url);
        if (oldTask != null) {
            if (callback != null) {
                callback.onRepeatRequest(httpRequest, url);
            }
            return oldTask;
        }

        final boolean ignoreUrl = isIgnoreUrl(url);

        // realTask holds the download's own state; the DownloadTask wrapping it is what gets
        // registered and returned.
        final InternalDownloadTask realTask = new InternalDownloadTask(httpRequest);
        final DownloadTask task = new DownloadTask(tag, url, realTask, this, !ignoreUrl);
        mDownloadHelper.resolveTaskInfo(httpRequest, realTask);
        final Request request = mDownloadHelper.buildRequest(realTask, tag);

        // The sign interceptor, if any, goes before the body-wrapping one, and both go into one
        // DelegateInterceptor that fills getCustomClient's sign slot.
        LinkedList<Interceptor> interceptors = new LinkedList<>();
        if (httpRequest.getSignProcessor() != null) {
            interceptors.add(wrapSignProcessor(httpRequest.getSignProcessor()));
        }

        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Wraps the body after the inner chain has produced the response, so interceptors
                // inside this one see the raw body, while outer ones and dealResponse read through
                // DownloadResponseBody.
                Response response = chain.proceed(chain.request());
                Response.Builder builder = response.newBuilder();
                builder.body(new DownloadResponseBody(response.body(), realTask, callback, httpRequest));
                return builder.build();
            }
        });

        final OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, new DelegateInterceptor(interceptors), false, callback, task);

        Callback tmpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e instanceof RetryException) {
                    RetryException re = (RetryException) e;
                    // Same retry handling as plain requests: the task stays registered and this
                    // callback receives the next attempt.
                    handleAsyncRetry(re, this, httpRequest, callback, task, httpClient, request);
                } else {
                    removeTask(tag, task);
                    // Final failure with net code -1, since there is no HTTP status; a cancel
                    // result also deletes the partial file.
                    resolveDownloadError(httpRequest, task, realTask, callback, -1, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any exception while handling the response becomes an error carrying the HTTP
                    // status as net code; the task is removed afterwards on both paths.
                    mDownloadHelper.dealResponse(task, realTask, call, response, callback, httpRequest);
                } catch (Exception e) {
                    resolveDownloadError(httpRequest, task, realTask, callback, response != null ? response.code() : -1, e);
                }
                removeTask(tag, task);
            }
        };
        Call call = httpClient.newCall(request);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, tmpCallback));
        // Check-then-add under one lock: when two threads race for the same tag and URL, only one
        // registers. The other calls onRepeatRequest and returns the winner's task without
        // enqueueing its own call.
        synchronized (this) {
            oldTask = findDownloadTask(tag, url);
            if (oldTask == null) {
                addTask(tag, task);
            }
        }
        if (oldTask != null) {
            if (callback != null) {
                callback.onRepeatRequest(httpRequest, url);
            }
            return oldTask;
        }
        // Enqueued only after registration has succeeded.
        enqueueCall(httpRequest, httpClient, call, tmpCallback);
        return task;
    }

    /**
     * Restarts a download with the caller's existing task and realTask, unless one with the same
     * tag and URL is already running, in which case only onRepeatRequest is called.
     * resolveTaskInfo gets true as its extra argument, and the client's sign slot holds only the
     * body-wrapping interceptor.
     */
    @Override
    public void resumeDownloadFileAsync(final DownloadFileRequest httpRequest, final DownloadTask task, final InternalDownloadTask realTask) {

        final DownloadCallback callback = getDownloadCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();

        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                callback.onError(httpRequest, 2, -1, null);
            }
            return;
        }

        DownloadTask oldTask = findDownloadTask(tag, url);
        if (oldTask == null) {
            final boolean ignoreUrl = isIgnoreUrl(url);
            mDownloadHelper.resolveTaskInfo(httpRequest, realTask, true);
            final Request request = mDownloadHelper.buildRequest(realTask, tag);
            final OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    Response.Builder builder = response.newBuilder();
                    builder.body(new DownloadResponseBody(response.body(), realTask, callback, httpRequest));
                    return builder.build();
                }
            }, false, callback, task);

            Callback tmpCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (e != null && e instanceof RetryException) {
                        RetryException re = (RetryException) e;
                        handleAsyncRetry(re, this, httpRequest, callback, task, httpClient, request);
                    } else {
                        removeTask(tag, task);
                        resolveDownloadError(httpRequest, task, realTask, callback, -1, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        mDownloadHelper.dealResponse(task, realTask, call, response, callback, httpRequest);
                    } catch (Exception e) {
                        resolveDownloadError(httpRequest, task, realTask, callback, response != null ? response.code() : -1, e);
                    }
                    removeTask(tag, task);
                }
            };
            Call call = httpClient.newCall(request);
            task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, tmpCallback));
            addTask(tag, task);
            enqueueCall(httpRequest, httpClient, call, tmpCallback);
            return;
        }

        if (callback != null) {
            callback.onRepeatRequest(httpRequest, url);
        }
    }

    /**
     * Blocking download that returns a result code: 2 for a bad URL, 7 when the same download is
     * already running, otherwise dealResponse's code or the code from resolveDownloadError.
     */
    @Override
    public int downloadFileSync(DownloadFileRequest httpRequest) {
        final DownloadCallback callback = getDownloadCallback(httpRequest);
        String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        if (!BaseRequestHelper.checkUrl(url)) {
            if (callback != null) {
                callback.onError(httpRequest, 2, -1, null);
            }
            return 2;
        }
        DownloadTask oldTask = findDownloadTask(tag, url);
        if (oldTask != null) {
            if (callback != null) {
                callback.onRepeatRequest(httpRequest, url);
            }
            return 7;
        }
        boolean ignoreUrl = isIgnoreUrl(url);
        final InternalDownloadTask realTask = new InternalDownloadTask(httpRequest);
        final DownloadTask task = new DownloadTask(tag, url, realTask, this, !ignoreUrl);
        mDownloadHelper.resolveTaskInfo(httpRequest, realTask);
        Request request = mDownloadHelper.buildRequest(realTask, tag);

        final OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                Response.Builder builder = response.newBuilder();
                builder.body(new DownloadResponseBody(response.body(), realTask, callback, httpRequest));
                return builder.build();
            }
        }, true, callback, task);
        Call call = httpClient.newCall(request);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call));
        addTask(tag, task);
        Response response = null;
        try {
            response = call.execute();
            return mDownloadHelper.dealResponse(task, realTask, call, response, callback, httpRequest);
        } catch (Exception e) {
            // response is still null when execute itself threw, giving net code -1; an exception
            // from dealResponse reports the real HTTP status.
            return resolveDownloadError(httpRequest, task, realTask, callback, response != null ? response.code() : -1, e);
        } finally {
            // Runs after the return value has been computed, on both paths.
            removeTask(tag, task);
        }
    }

    /**
     * Async upload. The response wrapper is created before the URL check, so onError receives
     * result code 2 and net code -1 for a bad URL; unlike plain requests, the wrapper is not
     * attached to the request.
     */
    @Override
    public UploadTask uploadFileAsync(final UploadFileRequest httpRequest) {
        final UploadCallback callback = getUploadCallback(httpRequest);
        final String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        final OkHttpResponseWrapper response = new OkHttpResponseWrapper(tag);
        if (!BaseRequestHelper.checkUrl(url)) {
            response.setResultCode(2);
            response.setNetCode(-1);
            if (callback != null) {
                callback.onError(httpRequest, response);
            }
            return null;
        }
        final boolean ignoreUrl = isIgnoreUrl(url);
        final UploadTask task = new UploadTask(tag, url, this, !ignoreUrl);
        final Request request = mUploadHelper.buildRequest(httpRequest);

        final OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, wrapSignProcessor(httpRequest.getSignProcessor()), false, callback, task);

        Callback tmpCallback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e instanceof RetryException) {
                    RetryException re = (RetryException) e;
                    handleAsyncRetry(re, this, httpRequest, callback, task, httpClient, request);
                } else {
                    removeTask(tag, task);
                    // Final failure: resolveUploadError records net code -1 and the mapped result
                    // code, then calls onCancel or onError.
                    resolveUploadError(httpRequest, response, task, callback, -1, e);
                }
            }

            @Override
            public void onResponse(Call call, Response resp) {
                try {
                    // dealResponse fills the wrapper shared with the error path and notifies the
                    // callback; its exceptions become an error carrying the HTTP status.
                    mUploadHelper.dealResponse(httpRequest, resp, response, callback);
                } catch (Exception e) {
                    resolveUploadError(httpRequest, response, task, callback, resp != null ? resp.code() : -1, e);
                }

                removeTask(tag, task);
            }
        };

        Call call = httpClient.newCall(request);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call, tmpCallback));
        addTask(tag, task);
        enqueueCall(httpRequest, httpClient, call, tmpCallback);
        return task;
    }

    /**
     * Blocking upload: returns 2 for a bad URL, otherwise dealResponse's result or the mapped
     * error code. The task is removed in finally, after the result is known.
     */
    @Override
    public int uploadFileSync(UploadFileRequest httpRequest) {
        final UploadCallback callback = getUploadCallback(httpRequest);
        String tag = makeTag(httpRequest);
        String url = httpRequest.getUrl();
        OkHttpResponseWrapper response = new OkHttpResponseWrapper(tag);
        if (!BaseRequestHelper.checkUrl(url)) {
            response.setResultCode(2);
            response.setNetCode(-1);
            if (callback != null) {
                callback.onError(httpRequest, response);
            }
            return 2;
        }
        boolean ignoreUrl = isIgnoreUrl(url);
        RequestTask task = new UploadTask(tag, url, this, !ignoreUrl);
        Request request = mUploadHelper.buildRequest(httpRequest);

        OkHttpClient httpClient = getCustomClient(httpRequest, ignoreUrl, wrapSignProcessor(httpRequest.getSignProcessor()), true, callback, task);
        Call call = httpClient.newCall(request);
        task.setTaskSymbol(new OkHttpCallWrapper(httpClient, call));
        addTask(tag, task);
        Response resp = null;
        try {
            resp = call.execute();
            return mUploadHelper.dealResponse(httpRequest, resp, response, callback);
        } catch (Exception e) {
            return resolveUploadError(httpRequest, response, task, callback, resp != null ? resp.code() : -1, e);
        } finally {
            removeTask(tag, task);
        }
    }

    /**
     * True only if this exact task object is registered under the tag, compared by identity rather
     * than equals; a removed or never-added task gives false.
     */
    @Override
    public boolean isTaskRunning(String tag, RequestTask task) {
        synchronized (this) {
            Set<RequestTask> taskDeque = requestTaskMap.get(tag);
            if (task.isRecordLog())
                showLog("OkHttpStrategy.isTaskRunning", "taskList " + (taskDeque == null ? "taskList is null" : " size=" + taskDeque.size()));
            if (taskDeque != null) {
                for (RequestTask t : taskDeque) {
                    if (t == task) {
                        if (task.isRecordLog()) {
                            showLog("OkHttpStrategy.isTaskRunning", "find task, task.url=" + t.getUrl());
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Finds a DownloadTask under the tag with an equal URL; other task types sharing the tag are
     * skipped, and the first match in set iteration order wins. Unlike the record-log gated
     * methods, it always logs.
     */
    private DownloadTask findDownloadTask(String tag, String url) {
        synchronized (this) {
            Set<RequestTask> taskList = requestTaskMap.get(tag);
            showLog("OkHttpStrategy.findDownloadTask", "taskList " + (taskList == null ? "taskList is null" : " size=" + taskList.size()));
            if (taskList == null) {
                return null;
            }
            for (RequestTask task : taskList) {
                if (url.equals(task.getUrl()) && task instanceof DownloadTask) {
                    showLog("OkHttpStrategy.findDownloadTask", "find task, task.url=" + task.getUrl());
                    return (DownloadTask) task;
                }
            }
            return null;
        }
    }

    /**
     * Calls cancel on every task under the tag while holding the lock and returns those whose
     * cancel returned 1. The result is null when the tag is unknown or no cancel returned 1, never
     * an empty list. Tasks are not taken out of the map here.
     */
    @Override
    public List<RequestTask> cancelByTag(String tag) {
        showLog("OkHttpStrategy.cancelByTag", "enter, request tag=" + tag);
        synchronized (this) {
            Set<RequestTask> taskList = requestTaskMap.get(tag);
            showLog("OkHttpStrategy.cancelByTag", "taskList " + (taskList == null ? "taskList is null" : " size=" + taskList.size()));
            if (taskList == null) {
                return null;
            }
            List<RequestTask> ret = null;
            for (RequestTask task : taskList) {
                int cancelResult = task.cancel();
                showLog("OkHttpStrategy.cancelByTag", "truly cancel task, task.tag=" + task.getTag() +
                        ", cancelResult=" + cancelResult);
                if (cancelResult == 1) {
                    if (ret == null) {
                        ret = new LinkedList<>();
                    }
                    ret.add(task);
                }
            }
            return ret;
        }
    }

    private void showLog(String tag, String str) {
        LogWrapper.d("[" + tag + "] " + str);
    }

    /**
     * A null processor gives a null interceptor, which getCustomClient skips.
     */
    private Interceptor wrapSignProcessor(SignatureProcessor processor) {
        if (processor != null) {
            return new SignatureInterceptor(processor);
        }
        return null;
    }

    /**
     * Builds the template client from DefaultConnectionConfigFactory's timeouts and proxy, with
     * automatic retry on connection failure turned off.
     */
    private OkHttpClient newDefaultClient() {
        ConnectionConfig connectionConfig = new DefaultConnectionConfigFactory().getConnectionConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 修改连接超时配置
        builder.connectTimeout(connectionConfig.getConnectTimeout(), TimeUnit.MILLISECONDS);
        // 修改读取超时配置
        builder.readTimeout(connectionConfig.getReadTimeout(), TimeUnit.MILLISECONDS);
        // 修改输出超时配置
        builder.writeTimeout(connectionConfig.getWriteTimeout(), TimeUnit.MILLISECONDS);

        // 连接失败时不自动重试
        builder.retryOnConnectionFailure(false);
        // 使用连接配置提供的代理选择器
        if (connectionConfig.getProxySelector() != null) {
            builder.proxySelector(connectionConfig.getProxySelector());
        }
        // The dispatcher's executor keeps 5 core threads and grows to 1000 with a
        // SynchronousQueue, so the executor itself never queues. Extra threads end after 30 idle
        // seconds and are named by NamedThreadFactory.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(5, 1000, 30L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory("KNetLib-Dispatcher", false));
        Dispatcher dispatcher = new Dispatcher(executorService);
        builder.dispatcher(dispatcher);
        return builder.build();
    }

    /**
     * Maps the exception to a result code and stores code, net code and exception on the wrapper
     * before any callback, so onError sees them. Code 6 goes to onCancel and every other code to
     * onError; the code is also returned for the sync caller.
     */
    public int resolveUploadError(UploadFileRequest httpRequest, OkHttpResponseWrapper response, final RequestTask task,
                                   final UploadCallback callback, int netCode, Exception e) {
        int errorCode = BaseRequestHelper.exception2ResultCode(task, e);
        response.setResultCode(errorCode);
        response.setNetCode(netCode);
        response.setException(e);

        if (callback != null) {
            if (errorCode == 6) {
                callback.onCancel(httpRequest);
            } else {
                callback.onError(httpRequest, response);
            }
        }
        return errorCode;
    }

    /**
     * Maps the exception to a result code. Code 6 deletes the partial file through realTask even
     * without a callback, then calls onCancel. Code 5 calls onPause and keeps the file. Any other
     * code goes to onError with the given net code.
     */
    public int resolveDownloadError(DownloadFileRequest httpRequest, DownloadTask task, InternalDownloadTask realTask,
                                     final DownloadCallback callback, int netCode, Exception e) {
        int errorCode = BaseRequestHelper.exception2ResultCode(task, e);
        if (errorCode == 6) {
            realTask.deleteFile();
        }
        if (callback != null) {
            if (errorCode == 6) {
                callback.onCancel(httpRequest);
            } else if (errorCode == 5) {
                callback.onPause(httpRequest);
            } else {
                callback.onError(httpRequest, errorCode, netCode, e);
            }
        }

        return errorCode;
    }

    /**
     * Reports a failed plain or streaming request. Without a callback nothing happens, not even
     * code mapping. Code 6 gives onCancel only. Otherwise a SteamResponseCallbackV2 first gets its
     * wrapper overload, then, like any callback, the code-based onFailure with the wrapper's net
     * code.
     */
    public void resolveRequestError(HttpRequest httpRequest, OkHttpResponseWrapper responseWrapper, final RequestTask task, final ResponseCallback callback) {
        if (callback == null) {
            return;
        }
        int errorCode = BaseRequestHelper.exception2ResultCode(task, responseWrapper.getException());
        if (errorCode == 6) {
            callback.onCancel(httpRequest);
            return;
        }
        // V2 回调额外收到完整的响应
        if(callback instanceof SteamResponseCallbackV2){
            ((SteamResponseCallbackV2) callback).onFailure(httpRequest,responseWrapper,responseWrapper.getException());
        }
        callback.onFailure(httpRequest, errorCode, responseWrapper.getNetCode(), responseWrapper.getException());
    }



    /**
     * Schedules another attempt after a RetryException, keeping the same task, client, callback
     * and base request. The delay comes from the exception unless a Retryable overrides it;
     * negative values become 0, so a callback returning -1 retries at once. If the task has
     * reached status 4 by then, nothing is scheduled and no callback is told.
     */
    public void handleAsyncRetry(RetryException re, Callback retryTmpCallback, final BaseHttpRequest httpRequest,
                                  final Retryable retryCallback, final RequestTask task,
                                  final OkHttpClient httpClient, final Request request) {
        // The task enters its waiting state before the Retryable callback runs, which may take
        // time.
        task.waitForRetry();
        int delay = re.getDelay();
        if (retryCallback != null) {
            delay = retryCallback.onRetryBackground(httpRequest, re.getCurRetryCount(),
                    re.getDelay(), re.getCause());
        }
        // Status 4 is the finished state named in the log line; checking it after the Retryable
        // callback keeps a task finished meanwhile from being restarted.
        if (task.getStatus() == 4) {
            LogWrapper.d("[actionAsyncRetry] task's status is STATUS_FINISHED");
            return;
        }
        delay = Math.max(delay, 0);
        Message message = Message.obtain();
        // The message carries the task's hash code as what and the retry runnable as obj, and
        // AsyncHandler receives it after delay milliseconds.
        message.what = task.hashCode();
        Runnable runnable0 = new Runnable() {
            @Override
            public void run() {
                // Restarts the task and builds a fresh Call, since an OkHttp Call runs only once.
                // The task is pointed at that call so a cancel reaches it, and the call is
                // enqueued by the same urgent-or-normal rule.
                task.start();
                Request realRequest = request;
                // A retry tag from the exception is attached, keyed by RetryTag.class, to a copy
                // of the request; the captured request stays unchanged for later attempts.
                if (re.getRetryTag() != null) {
                    Request.Builder realRequestBuilder = request.newBuilder();
                    realRequestBuilder.tag(RetryTag.class, re.getRetryTag());
                    realRequest = realRequestBuilder.build();
                }
                Call retryCall = httpClient.newCall(realRequest);
                task.setTaskSymbol(new OkHttpCallWrapper(httpClient, retryCall, retryTmpCallback));
                enqueueCall(httpRequest, httpClient, retryCall, retryTmpCallback);
            }
        };
        message.obj = runnable0;
        AsyncHandler.getInstance().sendMessageDelayed(message, delay);
    }

}
