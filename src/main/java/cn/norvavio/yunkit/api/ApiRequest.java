/*
 * Runs YunRequest objects and turns their responses into JSON, raw responses, files or streamed
 * bytes. The execute methods hand each attempt to a StrategyExecutor that applies a RetryStrategy
 * and CancelRooter; with execute, each attempt goes through run, which verifies the body, records
 * a roaming prefix, parses JSON, copies header values into the result and closes the response. The
 * download overloads build GET requests with Range, cookie or signing headers, make one extra
 * plain attempt when the error asks for a retry, and record success or failure events. Every path
 * logs a begin entry before sending and an end entry afterwards, at error level when an exception
 * or unsuccessful status occurred.
 */
package cn.norvavio.yunkit.api;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.api.strategy.CancelRooter;
import cn.norvavio.yunkit.api.strategy.RetryStrategy;
import cn.norvavio.yunkit.api.strategy.StrategyExecutor;
import cn.norvavio.yunkit.api.strategy.StrategyFactory;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.exception.YunSecurityException;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.company.CHashes;
import cn.norvavio.yunkit.model.session.SignCookie;
import cn.norvavio.yunkit.preference.YunPreference;
import cn.norvavio.yunkit.store.DownloadMonitor;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.CountingOutputStream;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CancelUtil;
import unnamed.YunRequest;
import com.google.gson.JsonSyntaxException;
import unnamed.NetworkHosts;
import unnamed.StringBuilderHelper;
import unnamed.YunRequestBody;
import unnamed.ApiResponse;
import unnamed.UploadCancelHandle;

/**
 * Its only state is the module alias; everything else comes from the request passed to each call.
 */
public class ApiRequest {
    /**
     * Prefix joined to API aliases by getApiAliasWithModuleName; null or empty means aliases are
     * returned unchanged.
     */
    private String mModuleAlias;

    public ApiRequest(String moduleAlias) {
        this.mModuleAlias = moduleAlias;
    }

    /**
     * Leaves the alias null, so API aliases get no module prefix.
     */
    public ApiRequest() {
        this(null);
    }

    public void setModuleAlias(String moduleAlias) {
        mModuleAlias = moduleAlias;
    }

    public String getModuleAlias() {
        return mModuleAlias;
    }

    /**
     * Verbose log of the request key, plus the body on its own line when one is set.
     */
    private void logBegin(YunRequest req) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("start run request " + req.getKey() + "\n");
        YunRequestBody body = req.body;
        if (body != null) {
            stringBuilder.append("request body " + body.toString() + "\n");
        }
        YunLog.getInstance().v(stringBuilder.toString());
    }

    /**
     * End-of-request log for the exception path, written at error level when e is set and at debug
     * level otherwise. A result of InvalidAccessId, in any letter case, adds the last API access
     * time from preferences and prints the exception message as the response body. The headers
     * block stays empty when resp is null, for example when execute2 threw before any response
     * arrived.
     */
    private void logEnd(YunRequest req, ApiResponse resp, YunException e) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("request result-->\n");
        stringBuilder.append(req.getKey());
        stringBuilder.append("\n");
        if (e != null) {
            stringBuilder.append("exception: " + e.toString() + "\n");
            if ("InvalidAccessId".equalsIgnoreCase(e.getResult())) {
                long lastApiAccessTime = YunPreference.getLastApiAccessTime();
                stringBuilder.append("INVALID_ACCESSID error : last access api time: " + TextUtil.getDateString(new Date(lastApiAccessTime)) + "\n");
                stringBuilder.append("INVALID_ACCESSID error dump: \n" + req.describe(true) + "\n");
                stringBuilder.append("\n-----------INVALID_ACCESSID error----------\n" + ",response body: " + e.getMessage());
            } else {
                stringBuilder.append(req.describe(true));
            }
        } else {
            stringBuilder.append(req.describe(true));
        }
        stringBuilder.append("<--request result\n\n");
        stringBuilder.append("response headers-->\n");
        if (resp != null) {
            stringBuilder.append(resp.getHeaders());
            stringBuilder.append("\n");
        }
        stringBuilder.append("<--response headers\n");
        if (e != null) {
            YunLog.getInstance().e(stringBuilder.toString());
        } else {
            YunLog.getInstance().d(stringBuilder.toString());
        }
    }

    /**
     * Status-based variant with no headers block: a failed status passes true to describe,
     * matching the detail the exception path logs, and switches to error level.
     */
    private void logEnd(YunRequest req, ApiResponse resp, boolean successful) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("request result-->\n");
        stringBuilder.append(req.getKey());
        stringBuilder.append("\n");
        stringBuilder.append(req.describe(!successful));
        stringBuilder.append("<--request result\n\n");
        if (!successful) {
            YunLog.getInstance().e(stringBuilder.toString());
        } else {
            YunLog.getInstance().d(stringBuilder.toString());
        }
    }

    /**
     * Logs the parsed response text, at error level only when an exception is passed.
     */
    private void logResponse(String resp, Exception e) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("response result <---\n");
        if (resp != null) {
            stringBuilder.append(resp);
        }
        stringBuilder.append("\n");
        if (e != null) {
            YunLog.getInstance().e(stringBuilder.toString());
        } else {
            YunLog.getInstance().d(stringBuilder.toString());
        }
    }

    /**
     * Uses the default strategy built from the request's base URL and the default cancel rooter.
     */
    public JSONObject execute(YunRequest req) throws YunException {
        return execute(req, StrategyFactory.createDefault(req.getBaseUrl()));
    }

    public JSONObject execute(YunRequest req, RetryStrategy retryStrategy) throws YunException {
        return execute(req, retryStrategy, CancelRooter.DEFAULT_ROOTER);
    }

    /**
     * The executor decides how many attempts to make and when to stop, calling the anonymous
     * execute once per attempt; each attempt is a full run, so verification, header copying and
     * the 403 fallback repeat on every try.
     */
    public JSONObject execute(YunRequest req, RetryStrategy retryStrategy, CancelRooter cancelRooter) throws YunException {
        return new StrategyExecutor<JSONObject>(cancelRooter) {
            @Override
            public JSONObject execute(YunRequest request) throws YunException {
                return ApiRequest.this.run(request);
            }
        }.run(retryStrategy, req);
    }

    /**
     * Returns the raw response with no checksum check and no JSON parsing.
     */
    public ApiResponse execute2(YunRequest req) throws YunException {
        return execute2(req, StrategyFactory.createDefault(req.getBaseUrl()), CancelRooter.DEFAULT_ROOTER);
    }

    /**
     * The response is returned without being closed here, so the caller must close it after
     * reading.
     */
    public ApiResponse execute2(YunRequest req, RetryStrategy retryStrategy, CancelRooter cancelRooter) throws YunException {
        return new StrategyExecutor<ApiResponse>(cancelRooter) {
            @Override
            public ApiResponse execute(YunRequest request) throws YunException {
                ApiResponse apiResponse = null;
                try {
                    logBegin(request);
                    try {
                        apiResponse = request.execute2();
                        // An unsuccessful HTTP status is not thrown here; it only raises the log
                        // level.
                        logEnd(request, apiResponse, apiResponse.httpResponse.isSuccessful());
                        return apiResponse;
                    } catch (IOException e) {
                        // Maps the IOException to a YunException so the catch below logs it with
                        // the request before it propagates.
                        throw ApiRequestResult.analyzeIOException(e, request.tag);
                    }
                } catch (YunException yunException) {
                    // apiResponse is still null when execute2 itself failed, so the log has no
                    // headers.
                    logEnd(request, apiResponse, yunException);
                    throw yunException;
                }
            }
        }.run(retryStrategy, req);
    }

    /**
     * One attempt: send, verify, parse, enrich with headers, log and close. Any YunException is
     * caught below, where a 403 JSON error gets one more attempt on the drive host before the
     * error is reported and rethrown.
     */
    public JSONObject run(YunRequest req) throws YunException {
        YunException yunExceptionAnalyzeIOException;
        logBegin(req);
        ApiResponse response = null;
        try {
            JSONObject jSONObjectParseResponse;
            try {
                response = req.execute2();
                // The remark doubles as the decryption key for the signature check below.
                String key = req.remark;
                String str = "";
                if (req.debug && key != null) {
                    // Sec-Sign carries the AES-encrypted MD5 of the response body
                    byte[] bArr = Base64.decode(response.httpResponse.header("Sec-Sign"), 2);
                    // Decodes the header, decrypts it with the remark's UTF-8 bytes as the key and
                    // compares the result, ignoring case, with the MD5 of the body string; a
                    // mismatch throws YunSecurityException.
                    if (!new String(Codec.decryptToAES_CBC_PKCS5Padding(bArr, req.remark.getBytes("utf-8")), "utf-8").equalsIgnoreCase(Codec.getMd5(response.bodyString()))) {
                        throw new YunSecurityException("Sec-Sign auth fail");
                    }
                } else if (!YunConfig.instance().isOverseaVersion()) {
                    if (!req.verifyChecksum(response)) {
                        throw new YunResultException(response.bodyString(), "The response data is verify fail.");
                    }
                }
                // Responses from the roaming host set the global roaming prefix from X-User-Loc; a
                // missing or empty header stores an empty string, replacing any earlier prefix.
                if (req.url.contains(NetworkHosts.roamingHost.getHost())) {
                    String strHeader = response.httpResponse.header("X-User-Loc");
                    if (!TextUtil.isEmpty(strHeader)) {
                        str = strHeader;
                    }
                    YunConfig.instance().setRoamingServerPrefix(str);
                }
                // Goes through the overridable parseResponse, whose default ignores the URL.
                jSONObjectParseResponse = parseResponse(response, req.url);
                // Surrounding quotes are removed before storing, so a header value of "abc" with
                // its quotes becomes abc.
                String etag = response.httpResponse.header("ETag");
                if (!TextUtil.isEmpty(etag)) {
                    try {
                        // A failed put is ignored; the result simply lacks the key.
                        jSONObjectParseResponse.put("ETag", etag.replaceAll("\"", ""));
                    } catch (JSONException ignored) {
                    }
                }
                // Each header spelling is stored under its own key, along with a token header when
                // present.
                String etag2 = response.httpResponse.header("Etag");
                String wps3Token = response.httpResponse.header("X-Wps3-Info-Token");
                try {
                    if (!TextUtil.isEmpty(etag2)) {
                        jSONObjectParseResponse.put("Etag", etag2.replaceAll("\"", ""));
                    }
                    if (!TextUtil.isEmpty(wps3Token)) {
                        jSONObjectParseResponse.put("X-Wps3-Info-Token", wps3Token);
                    }
                } catch (JSONException ignored) {
                }
                // Logged only after all header values are copied, so the logged JSON includes
                // them.
                logEnd(req, response, null);
                if (jSONObjectParseResponse != null) {
                    logResponse(jSONObjectParseResponse.toString(), null);
                }
            } catch (IOException e) {
                // A cancellation wrapped in the IOException marks the request cancelled before the
                // error is mapped.
                if (e.getCause() instanceof YunCancelException) {
                    req.cancel();
                }
                throw ApiRequestResult.analyzeIOException(e, req.tag);
            } finally {
                // The response is closed on every outcome, after the body was read by verification
                // and parsing.
                if (response != null) {
                    response.close();
                }
            }
            return jSONObjectParseResponse;
        } catch (YunException e3) {
            // Catches mapped IO errors as well as verification and parse failures from the try
            // above.
            yunExceptionAnalyzeIOException = e3;
            // A 403 JSON error is retried once against the drive host
            if (yunExceptionAnalyzeIOException instanceof YunJsonException && yunExceptionAnalyzeIOException.getCode() == 403) {
                // replaceDomain changes req itself, so the request keeps the drive host after this
                // call.
                req.replaceDomain(NetworkHosts.driveHost.getHost());
                try {
                    response = req.execute2();
                    // The fallback calls ApiRequestResult.parseResponse directly and skips
                    // verification, the roaming prefix and the token header.
                    JSONObject jSONObjectParseResponse2 = ApiRequestResult.parseResponse(response);
                    String etag3 = response.httpResponse.header("ETag");
                    if (!TextUtil.isEmpty(etag3)) {
                        try {
                            jSONObjectParseResponse2.put("ETag", etag3.replaceAll("\"", ""));
                        } catch (JSONException ignored) {
                        }
                    }
                    String etag4 = response.httpResponse.header("Etag");
                    if (!TextUtil.isEmpty(etag4)) {
                        try {
                            jSONObjectParseResponse2.put("Etag", etag4.replaceAll("\"", ""));
                        } catch (JSONException ignored2) {
                        }
                    }
                    logEnd(req, response, null);
                    // A YunException raised by the fallback leaves run directly, without the
                    // consumer call or end log below.
                    return jSONObjectParseResponse2;
                } catch (IOException unused) {
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
            // The global consumer, when set, sees every failure that reaches this point before it
            // is logged and rethrown.
            Consumer<YunException> yunConsumer = YunConfig.instance().getYunExceptionConsumer();
            if (yunConsumer != null) {
                yunConsumer.accept(yunExceptionAnalyzeIOException);
            }
            logEnd(req, response, yunExceptionAnalyzeIOException);
            throw yunExceptionAnalyzeIOException;
        }
    }

    /**
     * For alias disk and apiAlias list the result is disk-list.
     */
    public String getApiAliasWithModuleName(String apiAlias) {
        if (mModuleAlias == null || mModuleAlias.length() <= 0) {
            return apiAlias;
        }
        return mModuleAlias + "-" + apiAlias;
    }

    /**
     * Ignores both arguments and returns the drive host URL.
     */
    public String getReferer(String host, String apiName) {
        return NetworkHosts.driveHost.getUrl();
    }

    /**
     * Calls run directly, not through a strategy executor. After a failure, one more attempt with
     * retryCount set to 1 is made only when CancelUtil.canRetry(cb) allows it and the exception
     * asks for a retry; notifySuccess or notifyError fires after each attempt.
     */
    public JSONObject upload(YunRequest req, UploadCancelHandle cb) throws YunException {
        try {
            JSONObject jsobResp = run(req);
            req.notifySuccess();
            return jsobResp;
        } catch (YunException e) {
            req.notifyError(e);
            if (CancelUtil.canRetry(cb)) {
                if (e.needRetry()) {
                    try {
                        req.timeoutConfig.retryCount = 1;
                        JSONObject jsobResp2 = run(req);
                        req.notifySuccess();
                        return jsobResp2;
                    } catch (YunException e2) {
                        req.notifyError(e2);
                        throw e2;
                    }
                }
            }
            throw e;
        }
    }

    /**
     * Prefers a public constructor taking a JSONObject. An exception thrown inside that
     * constructor becomes a YunJsonException, with a non-JSON cause wrapped in a JSONException. A
     * missing constructor or any other reflective failure falls back to YunData.fromJson.
     */
    public <T extends YunData> T fromJson(Class<T> cls, JSONObject object) throws YunException {
        try {
            Constructor<T> constructor = cls.getConstructor(JSONObject.class);
            return constructor.newInstance(object);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            JSONObject json = object;
            throw new YunJsonException(json.toString(), targetException instanceof JSONException ? (JSONException) targetException : new JSONException(targetException));
        } catch (NoSuchMethodException e2) {
            JSONObject json2 = object;
            return defaultFromJson(cls, json2);
        } catch (Exception e3) {
            JSONObject json3 = object;
            return defaultFromJson(cls, json3);
        }
    }

    /**
     * JsonSyntaxException is wrapped so callers only need to handle YunException.
     */
    private <T extends YunData> T defaultFromJson(Class<T> cls, JSONObject object) throws YunException {
        try {
            return YunData.fromJson(object, cls);
        } catch (JsonSyntaxException lk) {
            throw new YunJsonException(object.toString(), new JSONException(lk));
        }
    }

    /**
     * Hook for turning a response into JSON; the URL is not used here.
     */
    public JSONObject parseResponse(ApiResponse resp, String reqUrl) throws YunException {
        return ApiRequestResult.parseResponse(resp);
    }

    /**
     * Writes the response body to file through ApiRequestResult, reporting progress to pl.
     */
    public void handleDownloadResponse(ApiResponse resp, File file, ProgressListener pl) throws IOException, YunException {
        ApiRequestResult.parseResponse(resp, file, pl);
    }

    /**
     * A signed request is built from the current session cookie, and setUrl then applies url again
     * on the built request. Range is added only when begin is positive: begin 1024 gives
     * bytes=1024-, so the server resumes after the first 1024 bytes.
     */
    public YunRequest buildDownloadRequest(String url, long begin, boolean useSign) throws YunException {
        YunRequest signRequestBuild;
        if (useSign) {
            signRequestBuild = new SignReqBuilder(url, new SignCookie(YunConfig.instance().getContext().getSession(), false), 0).buildRequest();
            signRequestBuild.setUrl(url);
        } else {
            signRequestBuild = new YunRequest();
            signRequestBuild.setUrl(url);
        }
        if (begin > 0) {
            signRequestBuild.addHeader("Range", "bytes=" + begin + "-");
        }
        return signRequestBuild;
    }

    /**
     * Single file download. A cancellation marks the request cancelled and is rethrown; IO errors
     * go to parseIOException with the response content, or an empty string when no response
     * exists. The response is closed on every path, and failures fire notifyError and an
     * error-level end log.
     */
    public void download(YunRequest req, File file, ProgressListener pl) throws YunException {
        ApiResponse response = null;
        logBegin(req);
        try {
            try {
                response = req.execute2();
                handleDownloadResponse(response, file, pl);
                req.notifySuccess();
                logEnd(req, response, null);
            } catch (YunCancelException ex) {
                req.cancel();
                throw ex;
            } catch (IOException e) {
                ApiRequestResult.parseIOException(e, response != null ? response.content : "");
            } finally {
                if (response != null) {
                    response.close();
                }
            }
        } catch (YunException e2) {
            req.notifyError(e2);
            logEnd(req, response, e2);
            throw e2;
        }
    }

    /**
     * Resumes from the file's current length: an empty file sends bytes=0-, and a 5000-byte file
     * sends bytes=5000-.
     */
    public void download(String url, File file, String apiName, ProgressListener pl, String cookie) throws YunException {
        YunRequest request = new YunRequest();
        request.setUrl(url);
        // Here the alias carries the module prefix; the retry request below uses the plain
        // concatenation.
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName(apiName + "download");
        request.headers.put("Range", "bytes=" + file.length() + "-");
        request.headers.put("Referer", getReferer(NetworkHosts.driveHost.getUrl(), apiName));
        request.method = "Get";
        if (cookie != null && cookie.length() > 0) {
            request.addHeader("Cookie", cookie);
        }
        Util.setUserAgent(request);
        long timeStamp = System.currentTimeMillis();
        // Captured before any attempt, so the events report whether data existed before this call.
        boolean hasLocalData = file.length() > 0;
        boolean speedLimited = false;
        try {
            download(request, file, pl);
            if (pl != null) {
                speedLimited = pl.speedLimited();
            }
            YunEventRecord.downloadFileSuccess(null, file, apiName, timeStamp, hasLocalData, speedLimited, Util.hasProxy());
        } catch (YunException e) {
            // The retry builds a new request with retryCount 1 and no Referer, and it reads the
            // file length again, so bytes written by the failed attempt are not requested twice.
            if (e.needRetry()) {
                YunRequest request2 = new YunRequest();
                request2.setUrl(url);
                request2.timeoutConfig.apiAlias = StringBuilderHelper.concat(apiName, "download");
                request2.timeoutConfig.retryCount = 1;
                request2.headers.put("Range", "bytes=" + file.length() + "-");
                request2.method = "Get";
                if (cookie != null && cookie.length() > 0) {
                    request2.addHeader("Cookie", cookie);
                }
                Util.setUserAgent(request2);
                try {
                    download(request2, file, pl);
                    if (pl != null) {
                        speedLimited = pl.speedLimited();
                    }
                    YunEventRecord.downloadFileSuccess(null, file, apiName, timeStamp, hasLocalData, speedLimited, Util.hasProxy());
                    return;
                } catch (YunException unused) {
                }
            }
            if (pl != null) {
                speedLimited = pl.speedLimited();
            }
            String hostFromUrl = Util.getHostFromUrl(url);
            boolean hasProxy = Util.hasProxy();
            YunEventRecord.downloadFileFail(null, file, apiName, e, hostFromUrl, timeStamp, hasLocalData, speedLimited, hasProxy);
            throw e;
        }
    }

    /**
     * Variant that can sign the request and attaches a DownloadMonitor with the URL and auth
     * token.
     */
    public void download(String url, File file, String apiName, String authToken, ProgressListener pl, String tag, boolean useSign) throws YunException {
        YunRequest request = buildDownloadRequest(url, file.length(), useSign);
        request.timeoutConfig.apiAlias = StringBuilderHelper.concat(apiName, "download");
        request.listeners.add(new DownloadMonitor(url, authToken));
        request.method = "Get";
        // Signed requests get no Referer header.
        if (!useSign) {
            request.addHeader("Referer", getReferer(NetworkHosts.driveHost.getUrl(), apiName));
        }
        long timeStamp = System.currentTimeMillis();
        boolean hasLocalData = file.length() > 0;
        boolean speedLimited = false;
        try {
            download(request, file, pl);
            if (pl != null) {
                speedLimited = pl.speedLimited();
            }
            YunEventRecord.downloadFileSuccess(tag, file, apiName, timeStamp, hasLocalData, speedLimited, Util.hasProxy());
        } catch (YunException e) {
            // The retry is always an unsigned request with no Referer or user agent, resuming from
            // the file's current length and keeping a DownloadMonitor.
            if (e.needRetry()) {
                YunRequest request2 = new YunRequest();
                request2.setUrl(url);
                request2.timeoutConfig.apiAlias = StringBuilderHelper.concat(apiName, "download");
                request2.timeoutConfig.retryCount = 1;
                request2.headers.put("Range", "bytes=" + file.length() + "-");
                request2.listeners.add(new DownloadMonitor(url, authToken));
                request2.method = "Get";
                try {
                    download(request2, file, pl);
                    if (pl != null) {
                        speedLimited = pl.speedLimited();
                    }
                    YunEventRecord.downloadFileSuccess(tag, file, apiName, timeStamp, hasLocalData, speedLimited, Util.hasProxy());
                    return;
                } catch (YunException unused) {
                }
            }
            if (pl != null) {
                speedLimited = pl.speedLimited();
            }
            String hostFromUrl = Util.getHostFromUrl(url);
            boolean hasProxy = Util.hasProxy();
            YunEventRecord.downloadFileFail(tag, file, apiName, e, hostFromUrl, timeStamp, hasLocalData, speedLimited, hasProxy);
            throw e;
        }
    }

    /**
     * Same as the cookie overload with no cookie header.
     */
    public void download(String url, File file, String apiName, ProgressListener pl) throws YunException {
        download(url, file, apiName, pl, null);
    }

    /**
     * Streams the body into output and returns the string produced by
     * ApiRequestResult.parseResponse while checking against hashesNote. Unlike the file variant it
     * fires no notifySuccess or notifyError.
     */
    public String download(YunRequest req, CHashes hashesNote, OutputStream output, ProgressListener pl) throws YunException {
        ApiResponse response = null;
        logBegin(req);
        String secSign = null;
        try {
            try {
                response = req.execute2();
                secSign = ApiRequestResult.parseResponse(response, hashesNote, output, pl);
                logEnd(req, response, null);
            } catch (YunCancelException ex) {
                req.cancel();
                throw ex;
            } catch (IOException e) {
                ApiRequestResult.parseIOException(e, response != null ? response.content : "");
            } finally {
                if (response != null) {
                    response.close();
                }
            }
            return secSign;
        } catch (YunException e2) {
            logEnd(req, response, e2);
            throw e2;
        }
    }

    /**
     * Downloads the whole body into output with no Range header, using the user agent and optional
     * cookie.
     */
    public String download(String url, CHashes hashesNote, OutputStream output, String apiName, ProgressListener pl, String cookie) throws YunException {
        YunRequest request = new YunRequest();
        request.timeoutConfig.apiAlias = StringBuilderHelper.concat(apiName, "download");
        request.setUrl(url);
        request.method = "Get";
        if (cookie != null && cookie.length() > 0) {
            request.addHeader("Cookie", cookie);
        }
        Util.setUserAgent(request);
        // Counts bytes written through the wrapper so the catch can check whether output has
        // already received data.
        CountingOutputStream counted = new CountingOutputStream(output);
        try {
            return download(request, hashesNote, counted, pl);
        } catch (YunException e) {
            // The retry asks for the full body again with no Range header and default retry
            // settings.
            // Only while nothing has reached output: the full body would follow the part written.
            if (e.needRetry() && counted.getCount() == 0) {
                YunRequest request2 = new YunRequest();
                request2.setUrl(url);
                request2.method = "Get";
                if (cookie != null && cookie.length() > 0) {
                    request2.addHeader("Cookie", cookie);
                }
                Util.setUserAgent(request2);
                try {
                    // The retry writes to the original output, not the counting wrapper.
                    return download(request2, hashesNote, output, pl);
                } catch (YunException unused) {
                }
            }
            throw e;
        }
    }
}
