package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The handlers WebViewBridge registers for the page's calls (cases 3 to 8), split out of
 * BridgeDispatcher, which hands these cases on here.
 */
public final class RegistryHandler implements BinaryFunction {
    public final int caseIndex;

    public RegistryHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public RegistryHandler(WebViewBridge owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            String emptyText = "";
            switch (this.caseIndex) {
                case 3:
                    {
                        // Cases 3 to 8 all answer the JavaScript side through callback with one
                        // JSON envelope: callstatus "ok" or "fail", then result, err and extra. On
                        // success err and extra are JSONObject.NULL. On failure result is "" and
                        // err holds a short code.
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        JSONObject info = new JSONObject();
                        // The reported app info is fixed here and does not depend on params.
                        info.put("platform", "android_64");
                        info.put("version", "1.11.0-10131803");
                        info.put("buildNumber", String.valueOf(11100));
                        info.put("appName", "Sample Notes");
                        info.put("channel", "note_android");
                        JSONObject response = new JSONObject();
                        response.put("callstatus", "ok");
                        response.put("result", info);
                        Object nullValue = JSONObject.NULL;
                        response.put("err", nullValue);
                        response.put("extra", nullValue);
                        String json = response.toString();
                        json.getClass();
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        UserInfoCallback userInfoCallback = WebViewBridge.userInfoCallback;
                        String json;
                        // With no callback registered, the call fails with not_initialized instead
                        // of throwing, so the JavaScript side still gets an answer.
                        if (userInfoCallback == null) {
                            AppLog.warn("NoteMobileBridge", "[getUserInfo] UserInfoCallback not set");
                            JSONObject response = new JSONObject();
                            response.put("callstatus", "fail");
                            response.put("result", "");
                            response.put("err", "not_initialized");
                            response.put("extra", "UserInfoCallback not set");
                            json = response.toString();
                            json.getClass();
                        } else {
                            // Any failure while reading the user info becomes an internal_error
                            // response, so callback.onResult is still reached.
                            try {
                                JSONObject value = (JSONObject) ((Lazy) userInfoCallback.userInfo).getValue();
                                // A null value is a separate failure, no_user_info, not a success
                                // with an empty result.
                                if (value != null) {
                                    JSONObject response = new JSONObject();
                                    response.put("callstatus", "ok");
                                    response.put("result", value);
                                    Object nullValue = JSONObject.NULL;
                                    response.put("err", nullValue);
                                    response.put("extra", nullValue);
                                    json = response.toString();
                                    json.getClass();
                                } else {
                                    JSONObject response = new JSONObject();
                                    response.put("callstatus", "fail");
                                    response.put("result", "");
                                    response.put("err", "no_user_info");
                                    response.put("extra", "User info not available");
                                    json = response.toString();
                                    json.getClass();
                                }
                            } catch (Exception e) {
                                AppLog.error("NoteMobileBridge", "[getUserInfo] exception", e);
                                String message = e.getMessage();
                                JSONObject response = new JSONObject();
                                response.put("callstatus", "fail");
                                response.put("result", "");
                                response.put("err", "internal_error");
                                response.put("extra", message != null ? message : emptyText);
                                json = response.toString();
                                json.getClass();
                            }
                        }
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        UserInfoCallback userInfoCallback = WebViewBridge.userInfoCallback;
                        String json;
                        if (userInfoCallback == null) {
                            AppLog.warn("NoteMobileBridge", "[getSettingBadge] UserInfoCallback not set");
                            JSONObject response = new JSONObject();
                            response.put("callstatus", "fail");
                            response.put("result", "");
                            response.put("err", "not_initialized");
                            response.put("extra", "UserInfoCallback not set");
                            json = response.toString();
                            json.getClass();
                        } else {
                            try {
                                // Reading the badge state happens inside the try, so an error here
                                // produces internal_error instead of propagating.
                                boolean visible = ((BadgeState) ((Lazy) userInfoCallback.settingBadge).getValue()).visible;
                                Object badge = new JSONObject().put("visible", visible);
                                JSONObject response = new JSONObject();
                                response.put("callstatus", "ok");
                                response.put("result", badge == null ? JSONObject.NULL : badge);
                                Object nullValue = JSONObject.NULL;
                                response.put("err", nullValue);
                                response.put("extra", nullValue);
                                json = response.toString();
                                json.getClass();
                            } catch (Exception e) {
                                AppLog.error("NoteMobileBridge", "[getSettingBadge] exception", e);
                                String message = e.getMessage();
                                JSONObject response = new JSONObject();
                                response.put("callstatus", "fail");
                                response.put("result", "");
                                response.put("err", "internal_error");
                                response.put("extra", message != null ? message : emptyText);
                                json = response.toString();
                                json.getClass();
                            }
                        }
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        OnlineWebViewCallback webViewCallback = WebViewBridge.onlineWebViewCallback;
                        String json;
                        if (webViewCallback == null) {
                            AppLog.warn("NoteMobileBridge", "[openOnlineWebView] OnlineWebViewCallback not set");
                            JSONObject response = new JSONObject();
                            response.put("callstatus", "fail");
                            response.put("result", "");
                            response.put("err", "not_initialized");
                            response.put("extra", "OnlineWebViewCallback not set");
                            json = response.toString();
                            json.getClass();
                        } else {
                            try {
                                // A missing url key reads as "", which the blank check below
                                // rejects as invalid_params.
                                String url = params.optString("url", "");
                                url.getClass();
                                if (TextUtil.isBlank(url)) {
                                    JSONObject response = new JSONObject();
                                    response.put("callstatus", "fail");
                                    response.put("result", "");
                                    response.put("err", "invalid_params");
                                    response.put("extra", "url required");
                                    json = response.toString();
                                    json.getClass();
                                } else {
                                    // A string with no scheme, such as "example.com/page", gives a
                                    // null scheme and is rejected below.
                                    String scheme = Uri.parse(url).getScheme();
                                    // only web addresses may be opened
                                    if ((scheme == null
                                            || !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https") ? 0
                                            : 1) == 0) {
                                        JSONObject response = new JSONObject();
                                        response.put("callstatus", "fail");
                                        response.put("result", "");
                                        response.put("err", "invalid_params");
                                        response.put("extra", "http or https url required");
                                        json = response.toString();
                                        json.getClass();
                                    } else {
                                        // The callback runs later on the main thread, so "success"
                                        // here only means the open request was queued, not that
                                        // the page has opened.
                                        new Handler(Looper.getMainLooper()).post(new PostedTask(10, webViewCallback, url));
                                        Object success = new JSONObject().put("success", true);
                                        JSONObject response = new JSONObject();
                                        response.put("callstatus", "ok");
                                        response.put("result", success == null ? JSONObject.NULL : success);
                                        Object nullValue = JSONObject.NULL;
                                        response.put("err", nullValue);
                                        response.put("extra", nullValue);
                                        json = response.toString();
                                        json.getClass();
                                    }
                                }
                            } catch (Exception e) {
                                AppLog.error("NoteMobileBridge", "[openOnlineWebView] exception", e);
                                String message = e.getMessage();
                                JSONObject response = new JSONObject();
                                response.put("callstatus", "fail");
                                response.put("result", "");
                                response.put("err", "internal_error");
                                response.put("extra", message != null ? message : emptyText);
                                json = response.toString();
                                json.getClass();
                            }
                        }
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        MicAvailabilityMonitor checker = MicAvailabilityMonitor.INSTANCE;
                        // Availability is checked with a null argument on every call, and params
                        // plays no part in it.
                        AvailabilityResult availability = MicAvailabilityMonitor.computeState(null);
                        availability.getClass();
                        JSONObject status = new JSONObject().put("available", availability.available).put("reason", availability.reason);
                        status.getClass();
                        JSONObject response = new JSONObject();
                        response.put("callstatus", "ok");
                        response.put("result", status);
                        Object nullValue = JSONObject.NULL;
                        response.put("err", nullValue);
                        response.put("extra", nullValue);
                        String json = response.toString();
                        json.getClass();
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        JSONObject params = (JSONObject) first;
                        JsCallback callback = (JsCallback) second;
                        params.getClass();
                        callback.getClass();
                        // Any other event, or a missing one, skips telemetry but still gets an
                        // "ok" response with an empty result.
                        if (Intrinsics.areEqual(params.optString("event"), "shellReady")) {
                            TelemetryRecorder telemetry = Logger3.telemetry;
                            if (telemetry != null) {
                                try {
                                    telemetry.recordStage("success", new StageRequest("F4", "main_window_ready", "OK", null, 56));
                                } catch (Exception e) {
                                    String message = e.getMessage();
                                    String logLine = StringBuilderHelper.concat("[StartupTelemetry] ignored error: ",
                                            message != null ? message : e);
                                    telemetry.logger.warn(logLine);
                                    AppLog.warn("StartupTelemetry", logLine);
                                }
                            }
                        }
                        JSONObject emptyResult = new JSONObject();
                        JSONObject response = new JSONObject();
                        response.put("callstatus", "ok");
                        response.put("result", emptyResult);
                        Object nullValue = JSONObject.NULL;
                        response.put("err", nullValue);
                        response.put("extra", nullValue);
                        String json = response.toString();
                        json.getClass();
                        callback.onResult(json);
                        return Unit.INSTANCE;
                    }
                default:
                    throw new IllegalArgumentException("no handler " + this.caseIndex);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
