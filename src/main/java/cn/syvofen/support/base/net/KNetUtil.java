/*
 * Static facade over one IHttpManager for plain requests, file downloads and uploads,
 * requestAsyncSSE variants and WebSockets. Convenience overloads fill defaults with null or false
 * and build an HttpRequest, DownloadFileRequest or UploadFileRequest, mostly through
 * HttpRequestHelper. They then funnel into core methods that take that request. The core methods
 * first require init, and the synchronous ones also refuse the main thread; only then do they
 * delegate to the manager, an OkHttpStrategy created lazily on first use. Config, process aspect
 * and context live in InternalGlobal, while logging and the connectivity cache are switched
 * through static state in LogWrapper and ConnectivityCache.
 */
package cn.syvofen.support.base.net;

import android.content.Context;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.bean.UploadTask;
import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.bridge.IHttpManager;
import cn.syvofen.support.base.net.func.DefaultFuncConfig;
import cn.syvofen.support.base.net.func.FuncConfig;
import cn.syvofen.support.base.net.func.IProcessAspect;
import cn.syvofen.support.base.net.happyeyeballs.ConnectivityCache;
import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.OkHttpStrategy;
import cn.syvofen.support.base.net.okhttp3.OkWebSocket;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.HttpRequestHelper;
import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.ResponseCallback;
import cn.syvofen.support.base.net.response.UploadCallback;
import cn.syvofen.support.base.net.websocket.WebSocketSession;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import unnamed.Preconditions;

/**
 * 现阶段统一采用OkHttp
 */
@Keep
public final class KNetUtil {

  /**
   * Set by the first init and never cleared, so later init calls are ignored.
   */
  private static boolean sInit;
  /**
   * Volatile so that the unlocked read in getHttpManager sees a fully constructed manager
   * published by another thread.
   */
  private static volatile IHttpManager sHttpManager;

  private KNetUtil() {
    throw new RuntimeException("cannot invoke");
  }

  /**
   * 取消某标签下的所有链接
   */
  public static List<RequestTask> cancelByTag(String tag) {
    // Needs init; the list of tasks comes straight from the manager.
    checkInitialization();
    return getHttpManager().cancelByTag(tag);
  }

  private static void checkInitialization() {
    // Returns quietly once init has run; otherwise the message goes to
    // Preconditions.throwRuntimeMessage. Each core method calls this before touching
    // getHttpManager.
    if (sInit) {
      return;
    }
    Preconditions.throwRuntimeMessage("should invoke KNetUtil.init first");
  }

  /**
   * Compares the current thread's looper with the main looper. A worker thread without a looper
   * yields null and passes, so only the main thread is rejected.
   */
  private static void checkRequestOnMainThread() {
    //android.os.NetworkOnMainThreadException
    //网络请求不能放在主线程来做
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new NetworkOnMainThreadException();
    }
  }

  public static void clearConnectedRecords() {
    // Needs no init; delegates straight to ConnectivityCache.clear.
    ConnectivityCache.clear();
  }

  /**
   * The log switches need no init and affect the whole process through a static flag.
   */
  public static void disableLog() {
    LogWrapper.sEnableLog = false;
  }

  public static DownloadTask downloadFileAsync(
      @NonNull String url,
      @NonNull String filePath,
      @Nullable Map<String, String> headers,
      boolean notCache,
      @Nullable String tag,
      boolean usePartialRequest,
      @Nullable DownloadCallback callback,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable NetFlowControlTag netFlowControlTag) {
    // File splits the path: "/data/x/a.zip" gives directory "/data/x" and name "a.zip", while a
    // bare "a.zip" gives a null directory.
    File file = new File(filePath);
    // The null third argument is the slot where the POST variant passes formParams.
    return downloadFileAsync(HttpRequestHelper.getDownloadFileRequest(url,
        headers,
        null,
        file.getParent(),
        file.getName(),
        tag,
        usePartialRequest,
        notCache,
        netFlowControlTag,
        connectionConfig,
        callback));
  }

  public static DownloadTask downloadFileByPostAsync(
      @NonNull String url,
      @NonNull String filePath,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      boolean notCache,
      @Nullable String tag,
      boolean usePartialRequest,
      @Nullable DownloadCallback callback,
      @Nullable ConnectionConfig connectionConfig) {
    File file = new File(filePath);
    // Uses the same path split as downloadFileAsync; this POST variant never passes a
    // NetFlowControlTag.
    return downloadFileAsync(HttpRequestHelper.postDownloadFileRequest(url,
        headers,
        formParams,
        file.getParent(),
        file.getName(),
        tag,
        usePartialRequest,
        notCache,
        null,
        connectionConfig,
        callback));
  }

  public static int downloadFileByPostSync(
      @NonNull String url,
      @NonNull String filePath,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      boolean notCache,
      @Nullable String tag,
      @Nullable DownloadCallback callback,
      @Nullable ConnectionConfig connectionConfig) {
    File file = new File(filePath);
    // Runs on the calling thread through downloadFileSync(DownloadFileRequest), which rejects the
    // main thread.
    return downloadFileSync(HttpRequestHelper.postDownloadFileRequest(url,
        headers,
        formParams,
        file.getParent(),
        file.getName(),
        tag,
        false, //同步不用断点续传
        notCache,
        null,
        connectionConfig,
        callback));
  }

  public static int downloadFileSync(
      @NonNull String url,
      @NonNull String filePath,
      @Nullable Map<String, String> headers,
      boolean notCache,
      @Nullable String tag,
      @Nullable DownloadCallback callback,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable NetFlowControlTag netFlowControlTag) {
    File file = new File(filePath);
    // Unlike the POST sync variant, this one forwards a NetFlowControlTag.
    return downloadFileSync(HttpRequestHelper.getDownloadFileRequest(url,
        headers,
        null,
        file.getParent(),
        file.getName(),
        tag,
        false, //同步不用断点续传
        notCache,
        netFlowControlTag,
        connectionConfig,
        callback));
  }

  public static void enableLog() {
    LogWrapper.sEnableLog = true;
  }

  public static RequestTask getAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      @Nullable String tag,
      boolean notCache,
      @Nullable ResponseCallback callback,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable NetMonitorTag tagForMonitor) {
    // Builds the request directly rather than through HttpRequestHelper, sets the method by code 0
    // and passes notCache to setUrgent. It is the only getAsync overload that attaches a
    // NetMonitorTag.
    return requestAsync(new HttpRequest.Builder()
        .setUrl(url)
        .setRequestMethod(0)
        .addHeaders(headers)
        .addFormParams(formParams)
        .setTag(tag)
        .setUrgent(notCache)
        .setCallback(callback)
        .setConnectionConfig(connectionConfig)
        .setNetMonitorTag(tagForMonitor)
        .build());
  }

  private static IHttpManager getHttpManager() {
    //避免非Double Check单例强走加锁流程
    if (sHttpManager != null) {
      return sHttpManager;
    }
    // Locks only while the manager is still null; the second check inside stops two racing threads
    // from each creating an OkHttpStrategy.
    synchronized (KNetUtil.class) {
      if (sHttpManager != null) {
        return sHttpManager;
      }
      // Created on first use rather than in init; cancelByTag and every core request method reach
      // it through here.
      sHttpManager = new OkHttpStrategy();
      return sHttpManager;
    }
  }

  public static IHttpResponse getSync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      @Nullable String tag,
      @Nullable ConnectionConfig connectionConfig) {
    // The false is notCache, and the callback is null because the response is returned directly.
    return requestSync(HttpRequestHelper.getHttpRequest(url, headers, formParams, false, tag, connectionConfig, null));
  }

  public static IHttpResponse headSync(
      @NonNull String url) {
    // Only the URL and method code 4 are set, so no headers, tag or connection config go into the
    // request.
    return requestSync(
        new HttpRequest.Builder()
            .setUrl(url)
            .setRequestMethod(4)
            .build());
  }

  public static void init(@NonNull Context appContext, @NonNull FuncConfig funcConfig) {
    // A second init returns here even with a different FuncConfig; use setFuncConfig to replace
    // the config later.
    if (sInit) {
      return;
    }
    sInit = true;
    // The Context is held statically in InternalGlobal for the process lifetime, so passing an
    // application Context avoids keeping an Activity alive.
    InternalGlobal.sContext = appContext;
    // Routed through setFuncConfig, so a null funcConfig keeps the current config.
    setFuncConfig(funcConfig);
  }

  /**
   * 暴露一个方法作为域名解析
   */
  public static List<InetAddress> lookup(String hostname) throws UnknownHostException {
    // Needs no init and resolves synchronously on the calling thread.
    InetAddress[] addresses;
    try {
      addresses = InetAddress.getAllByName(hostname);
    } catch (NullPointerException npe) {
      //解析时抛出的NullPointerException转为UnknownHostException
      UnknownHostException unknownHostException =
          new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
      // Keeping the NullPointerException as the cause preserves its stack for debugging.
      unknownHostException.initCause(npe);
      throw unknownHostException;
    }

    // The addresses keep the order that getAllByName returned.
    return ArraysKt.asList(addresses);
  }

  /**
   * Skips checkInitialization, so a WebSocket can be opened before init; each call creates a fresh
   * OkWebSocket.
   */
  @NonNull
  public static WebSocketSession newWebSocket(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable WebSocketConfig websocketConfig) {
    //noinspection ConstantConditions
    return new OkWebSocket().openWebSocket(url, headers, websocketConfig);
  }

  public static <T> RequestTask postByBinaryAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable byte[] data,
      @Nullable String tag,
      boolean notCache,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable ResponseCallback<T> callback) {
    // Uses the nine-argument postHttpRequest: the two nulls leave the slots ahead of data empty,
    // while the JSON variant puts jsonData in the fourth slot.
    return requestAsync(HttpRequestHelper.postHttpRequest(url, headers, null, null, data, notCache, tag, connectionConfig, callback));
  }

  public static IHttpResponse postByBinarySync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable byte[] data,
      @Nullable String tag,
      @Nullable ConnectionConfig connectionConfig) {
    // Same shape as postByBinaryAsync, with notCache false and no callback, since the response is
    // returned.
    return requestSync(HttpRequestHelper.postHttpRequest(url, headers, null, null, data, false, tag, connectionConfig, null));
  }

  public static <T> RequestTask postByFormAsync(
      @NonNull String url,
      @Nullable Map<String, String> formParams,
      @Nullable ResponseCallback<T> callback) {
    // Short form: no headers, tag or connection config, and notCache false.
    return postByFormAsync(url, null, formParams, null, false, null, callback);
  }

  public static IHttpResponse postByFormSync(
      @NonNull String url,
      @Nullable Map<String, String> formParams) {
    return postByFormSync(url, null, formParams, null, null);
  }

  public static IHttpResponse postByFormSync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      @Nullable String tag,
      @Nullable ConnectionConfig connectionConfig) {
    // Seven-argument postHttpRequest with formParams third; the false is notCache.
    return requestSync(HttpRequestHelper.postHttpRequest(url, headers, formParams, false, tag, connectionConfig, null));
  }

  public static <T> RequestTask postByJsonAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable String jsonData,
      @Nullable String tag,
      boolean notCache,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable ResponseCallback<T> callback) {
    // Eight-argument postHttpRequest: a null form slot, then jsonData.
    return requestAsync(HttpRequestHelper.postHttpRequest(url, headers, null, jsonData, notCache, tag, connectionConfig, callback));
  }

  public static <T> RequestTask postByJsonAsync(
      @NonNull String url,
      @Nullable String jsonData,
      @Nullable ResponseCallback<T> callback) {
    return postByJsonAsync(url, null, jsonData, null, false, null, callback);
  }

  public static IHttpResponse postByJsonSync(
      @NonNull String url,
      @Nullable String jsonData) {
    return postByJsonSync(url, null, jsonData, null, null);
  }

  public static IHttpResponse postByJsonSync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable String jsonData,
      @Nullable String tag,
      @Nullable ConnectionConfig connectionConfig) {
    // Same as the async JSON form, with notCache false and no callback.
    return requestSync(HttpRequestHelper.postHttpRequest(url, headers, null, jsonData, false, tag, connectionConfig, null));
  }

  /**
   * Async core methods check init but not the thread, so they may be called from the main thread.
   */
  public static RequestTask requestAsync(HttpRequest httpRequest) {
    checkInitialization();
    return getHttpManager().requestAsync(httpRequest);
  }

  /**
   * Same init check as requestAsync; this method and requestAsyncSSEV2 differ only in which
   * manager method receives the request.
   */
  public static RequestTask requestAsyncSSE(HttpRequest request) {
    checkInitialization();
    //noinspection ConstantConditions
    return getHttpManager().requestAsyncSSE(request);
  }

  public static RequestTask requestAsyncSSEV2(HttpRequest request) {
    checkInitialization();
    //noinspection ConstantConditions
    return getHttpManager().requestAsyncSSEV2(request);
  }

  /**
   * The calling thread waits for the manager's response, which is why the main thread is refused.
   */
  public static IHttpResponse requestSync(HttpRequest httpRequest) {
    checkInitialization();
    checkRequestOnMainThread();
    return getHttpManager().requestSync(httpRequest);
  }

  public static void setFuncConfig(@Nullable FuncConfig funcConfig) {
    // Can run any number of times, before or after init; a channel or app version already cached
    // by InternalGlobal keeps its old value.
    InternalGlobal.setFuncConfig(funcConfig);
  }

  public static void setProcessAspect(@Nullable IProcessAspect processAspect) {
    // Null is ignored, which keeps the current aspect.
    InternalGlobal.setProcessAspect(processAspect);
  }

  public static UploadTask uploadFileAsync(
      @NonNull String url,
      @NonNull String filePath,
      @NonNull String fieldName,
      @Nullable String fileName,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> otherFormParams,
      @Nullable String tag,
      boolean notCache,
      @Nullable UploadCallback callback,
      @Nullable ConnectionConfig connectionConfig) {
    // notCache follows the caller here, whereas uploadFileSync always passes false in that slot.
    return uploadFileAsync(HttpRequestHelper.postUploadFileRequest(url,
        headers,
        otherFormParams,
        fieldName,
        filePath,
        fileName,
        tag,
        notCache,
        connectionConfig,
        callback));
  }

  public static int uploadFileSync(
      @NonNull String url,
      @NonNull String filePath,
      @NonNull String fieldName,
      @Nullable String fileName,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> otherFormParams,
      @Nullable String tag,
      @Nullable UploadCallback callback,
      @Nullable ConnectionConfig connectionConfig) {
    // Runs on the calling thread via uploadFileSync(UploadFileRequest), which rejects the main
    // thread.
    return uploadFileSync(HttpRequestHelper.postUploadFileRequest(url,
        headers,
        otherFormParams,
        fieldName,
        filePath,
        fileName,
        tag,
        false,
        connectionConfig,
        callback));
  }

  public static <T> RequestTask postByFormAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      @Nullable String tag,
      boolean notCache,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable ResponseCallback<T> callback) {
    // Same seven-argument postHttpRequest as postByFormSync, but with the caller's notCache and
    // callback.
    return requestAsync(HttpRequestHelper.postHttpRequest(url,
        headers,
        formParams,
        notCache,
        tag,
        connectionConfig,
        callback));
  }

  public static void init(@NonNull Context appContext) {
    // Uses a new DefaultFuncConfig; if init already ran, nothing changes.
    init(appContext, new DefaultFuncConfig());
  }

  public static IHttpResponse getSync(
      @NonNull String url,
      @Nullable Map<String, String> headers) {
    // Each shorter getSync overload fills in nulls and ends in the five-argument one, with
    // notCache false.
    return getSync(url, headers, null, null, null);
  }

  public static IHttpResponse getSync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams) {
    return getSync(url, headers, formParams, null, null);
  }

  public static IHttpResponse getSync(
      @NonNull String url) {
    return getSync(url, null);
  }

  public static <T> RequestTask postByBinaryAsync(
      @NonNull String url,
      @Nullable byte[] data,
      @Nullable ResponseCallback<T> callback) {
    // Defaults everything except url, data and callback.
    return postByBinaryAsync(url, null, data, null, false, null, callback);
  }

  public static IHttpResponse postByBinarySync(
      @NonNull String url,
      @Nullable byte[] data) {
    return postByBinarySync(url, null, data, null, null);
  }

  public static UploadTask uploadFileAsync(
      @NonNull String url,
      @NonNull String filePath,
      @NonNull String fieldName,
      @Nullable String fileName,
      @Nullable UploadCallback callback) {
    // Sets headers, form params, tag and connection config to null and notCache to false.
    return uploadFileAsync(url,
        filePath,
        fieldName,
        fileName,
        null,
        null,
        null,
        false,
        callback,
        null);
  }

  /**
   * Core async upload: init is checked, the thread is not.
   */
  public static UploadTask uploadFileAsync(UploadFileRequest uploadFileRequest) {
    checkInitialization();
    return getHttpManager().uploadFileAsync(uploadFileRequest);
  }

  public static int uploadFileSync(
      @NonNull String url,
      @NonNull String filePath,
      @NonNull String fieldName,
      @Nullable String fileName,
      @Nullable UploadCallback callback) {
    return uploadFileSync(url,
        filePath,
        fieldName,
        fileName,
        null,
        null,
        null,
        callback,
        null);
  }

  /**
   * Core sync upload: needs init and a non-main thread.
   */
  public static int uploadFileSync(UploadFileRequest uploadFileRequest) {
    checkInitialization();
    checkRequestOnMainThread();
    return getHttpManager().uploadFileSync(uploadFileRequest);
  }

  public static int downloadFileSync(
      @NonNull String url,
      @NonNull String filePath,
      boolean notCache,
      @Nullable DownloadCallback callback) {
    // Leaves headers, tag, connection config and NetFlowControlTag null.
    return downloadFileSync(url, filePath, null, notCache, null, callback, null, null);
  }

  public static DownloadTask downloadFileAsync(
      @NonNull String url,
      @NonNull String filePath,
      boolean notCache,
      @Nullable DownloadCallback callback) {
    // usePartialRequest defaults to false here too.
    return downloadFileAsync(url,
        filePath,
        null,
        notCache,
        null,
        false,
        callback,
        null,
        null);
  }

  /**
   * Core sync download; returns the manager's int result on the calling thread.
   */
  public static int downloadFileSync(DownloadFileRequest downloadFileRequest) {
    checkInitialization();
    checkRequestOnMainThread();
    return getHttpManager().downloadFileSync(downloadFileRequest);
  }

  /**
   * Core async download; needs init only.
   */
  public static DownloadTask downloadFileAsync(DownloadFileRequest downloadFileRequest) {
    checkInitialization();
    return getHttpManager().downloadFileAsync(downloadFileRequest);
  }

  public static <T> RequestTask getAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable ResponseCallback<T> callback) {
    // Calls the seven-argument getAsync, so no NetMonitorTag is attached.
    return getAsync(url, headers, null, null, false, null, callback);
  }

  public static <T> RequestTask getAsync(
      @NonNull String url,
      @Nullable Map<String, String> headers,
      @Nullable Map<String, String> formParams,
      @Nullable String tag,
      boolean notCache,
      @Nullable ConnectionConfig connectionConfig,
      @Nullable ResponseCallback<T> callback) {
    // Goes through HttpRequestHelper, unlike the eight-argument getAsync, which builds with
    // HttpRequest.Builder.
    return requestAsync(HttpRequestHelper.getHttpRequest(url, headers, formParams, notCache, tag, connectionConfig, callback));
  }

  public static <T> RequestTask getAsync(
      @NonNull String url,
      @Nullable ResponseCallback<T> callback) {
    // Bare form: only url and callback are given, and the rest are null or false.
    return getAsync(url, null, null, null, false, null, callback);
  }


}
