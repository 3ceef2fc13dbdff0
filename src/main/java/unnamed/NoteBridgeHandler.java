/*
 * Serves JavaScript bridge calls from a web view, with each instance handling one operation picked
 * by its case index: showing the float bar, pushing recording state, changing view mode, reporting
 * visibility, opening overlay settings, app settings or an external browser, and adding or
 * removing event listeners. Each call gets a JSON argument object and a callback, and it always
 * reports back through that callback with a four-key envelope: callstatus, result, err and extra.
 * The float bar and settings operations first check static callbacks on WebViewBridge. Some work
 * is posted to the main looper, and only the float bar show waits for it to finish.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * One class stands in for many bridge methods; the value given to the constructor decides which
 * switch branch invoke runs, so the same class is built once per operation.
 */
public final class NoteBridgeHandler implements BinaryFunction {
    /**
     * Selects the switch branch in invoke; 0 to 9 pick named cases and any other value falls to
     * the remove-listener branch.
     */
    public final int caseIndex;
    /**
     * Gives access to the float bar controller, context and pendingCalls map used by the branches.
     */
    public final WebViewBridge bridge;

    public NoteBridgeHandler(WebViewBridge webViewBridge, int i) {
        this.caseIndex = i;
        this.bridge = webViewBridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch runs inside this try so that checked JSON and interrupt exceptions can
        // escape through sneakyThrow, even though invoke declares none.
        try {
            switch (this.caseIndex) {
                case 0:
                    JSONObject args = (JSONObject) obj; 
                    JsCallback cb = (JsCallback) obj2;
                    // These getClass calls act as null checks: a null argument or callback throws
                    // NullPointerException before any work is done.
                    args.getClass();
                    cb.getClass();
                    
                    AppContextHolder api = bridge.floatBarController;
                    
                    // The float bar callback is static, so it is shared by every bridge instance;
                    // null means it has not been set.
                    FloatBarCallback fbCb = WebViewBridge.recorderState;
                    String result = null;
                    
                    // Without the callback, the reply is a fail envelope with err not_initialized,
                    // and nothing is posted.
                    if (fbCb == null) {
                        Logger3.warn("NoteFloatBarApi", "[floatBarShow] FloatBarCallback not set");
                        
                        JSONObject failObj = new JSONObject();
                        failObj.put("callstatus", "fail");
                        failObj.put("result", "");
                        failObj.put("err", "not_initialized");
                        failObj.put("extra", "FloatBarCallback not set");
                        result = failObj.toString();
                        result.getClass();
                    } else {
                        // The runnable runs on the main thread and may store an error message in
                        // errRef; the latch lets this thread wait for it to finish.
                        AtomicReference<String> errRef = new AtomicReference(null);
                        CountDownLatch latch = new CountDownLatch(1);
                        Handler handler = new Handler(Looper.getMainLooper());
                        FloatBarRunnable r = new FloatBarRunnable(errRef, fbCb, api, args, latch);
                        handler.post(r);
                        
                        // Waits at most 5 seconds. If the latch is not counted down in time,
                        // finished is false and the error becomes "timeout" whatever errRef holds.
                        boolean finished = latch.await(5L, TimeUnit.SECONDS);
                        String err = finished ? errRef.get() : "timeout";
                        
                        // A null error means the runnable reported nothing, so result carries
                        // success true.
                        if (err == null) {
                            Object dataObj = new JSONObject().put("success", true);
                            JSONObject successObj = new JSONObject();
                            successObj.put("callstatus", "ok");
                            successObj.put("result", dataObj == null ? JSONObject.NULL : dataObj);
                            successObj.put("err", JSONObject.NULL);
                            successObj.put("extra", JSONObject.NULL);
                            result = successObj.toString();
                            result.getClass();
                        } else {
                            // A failure still replies with callstatus ok; the error is inside
                            // result. For example, a timeout gives result
                            // {"success":false,"error":"timeout"} with err left null.
                            Object dataObj = new JSONObject().put("success", false).put("error", err);
                            JSONObject failObj = new JSONObject();
                            failObj.put("callstatus", "ok");
                            failObj.put("result", dataObj == null ? JSONObject.NULL : dataObj);
                            failObj.put("err", JSONObject.NULL);
                            failObj.put("extra", JSONObject.NULL);
                            result = failObj.toString();
                            result.getClass();
                        }
                    }
                    
                    cb.onResult(result);
                    return Unit.INSTANCE;
                case 1:
                    JSONObject args1 = (JSONObject) obj; 
                    JsCallback cb1 = (JsCallback) obj2;
                    args1.getClass();
                    cb1.getClass();
                    
                    AppContextHolder api1 = bridge.floatBarController;
                    
                    // The task is posted to the main thread and is not awaited, so success true is
                    // returned before it runs.
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    HandlerTask task = new HandlerTask(3);
                    handler1.post(task);
                    
                    Object data1 = new JSONObject().put("success", true);
                    JSONObject successObj1 = new JSONObject();
                    successObj1.put("callstatus", "ok");
                    successObj1.put("result", data1 == null ? JSONObject.NULL : data1);
                    successObj1.put("err", JSONObject.NULL);
                    successObj1.put("extra", JSONObject.NULL);
                    String res1 = successObj1.toString();
                    res1.getClass();
                    
                    cb1.onResult(res1);
                    return Unit.INSTANCE;
                case 2:
                    JSONObject args2 = (JSONObject) obj; 
                    JsCallback cb2 = (JsCallback) obj2;
                    args2.getClass();
                    cb2.getClass();
                    
                    AppContextHolder api2 = bridge.floatBarController;
                    
                    // Recording state is updated only when the float bar callback is set; the
                    // heartbeat and notification sends below run either way.
                    FloatBarCallback fbCb1 = WebViewBridge.recorderState;
                    if (fbCb1 != null) {
                        RecordingConstants rc = RecordingConstants.INSTANCE;
                        List<SentenceItem> sentences = null;
                        
                        // check if sentences exist
                        if (args2.has("sentences")) {
                            // optJSONArray returns null when the value is not an array, and in
                            // that case the sentence list is left untouched.
                            JSONArray sentsArr2 = args2.optJSONArray("sentences");
                            
                            if (sentsArr2 != null) {
                                // Walks indices 0 up to length minus one; an empty array yields an
                                // empty list, which still replaces the current items.
                                IntRange range = RangesKt.until(0, sentsArr2.length());
                                List<SentenceItem> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                                
                                Iterator<Integer> it = range.iterator();
                                while (it.hasNext()) {
                                    int idx = ((IntIterator) it).nextInt();
                                    // An element that is not an object makes getJSONObject throw;
                                    // the exception is rethrown and the callback is never called.
                                    JSONObject item = sentsArr2.getJSONObject(idx);
                                    item.getClass();
                                    
                                    String id = item.optString("id", "");
                                    if (id == null) id = "";
                                    String text = item.optString("text", "");
                                    if (text == null) text = "";
                                    // Speaker stays null when the key is missing or holds JSON
                                    // null, so an explicit null is not turned into the string
                                    // "null".
                                    String speaker = item.has("speakerName") && !item.isNull("speakerName") ? item.optString("speakerName") : null;
                                    boolean isEnd = item.optBoolean("isEnd", false);
                                    long startTime = item.optLong("startTime", 0L);
                                    
                                    list.add(new SentenceItem(id, text, speaker, isEnd, startTime));
                                }
                                sentences = list;
                            }
                        }
                        
                        // Seconds is read only when the key is present, so a missing key leaves
                        // the timer unchanged.
                        Number secondsVal = args2.has("seconds") ? Integer.valueOf(args2.optInt("seconds")) : null;
                        if (args2.has("lastSentence")) {
                            args2.optString("lastSentence");
                        }
                        
                        RecordingStatus status = null;
                        if (args2.has("status")) {
                            RecordingStatusCompanion stCompanion = RecordingStatus.companion;
                            String stStr = args2.optString("status");
                            if (stStr == null) stStr = "";
                            
                            stCompanion.getClass();
                            // Lowercasing with Locale.ROOT lets "Paused" or "STOPPED" match no
                            // matter what the device locale is.
                            String lower = stStr.toLowerCase(Locale.ROOT);
                            lower.getClass();
                            
                            // RECORDING is the fallback: "recording" and any unknown text such as
                            // "idle" both end up as RECORDING.
                            status = RecordingStatus.RECORDING;
                            // The switch picks a bucket from the string hash, and equals then
                            // confirms the exact word so a hash collision cannot select the wrong
                            // status.
                            switch (lower.hashCode()) {
                                case -1884319283:
                                    if (lower.equals("stopped")) status = RecordingStatus.STOPPED;
                                    break;
                                case -995321554:
                                    if (lower.equals("paused")) status = RecordingStatus.PAUSED;
                                    break;
                                case 993558001:
                                    if (lower.equals("recording")) {}
                                    break;
                            }
                        }
                        
                        // Volume is clamped to 0..100; for example 150 becomes 100 and -5 becomes
                        // 0.
                        Number volVal = args2.has("volume") ? Integer.valueOf(RangesKt.coerceIn(args2.optInt("volume"), 0, 100)) : null;
                        
                        RecordingLiveData state = RecordingLiveData.INSTANCE;
                        
                        // Only the fields present in args are written, so a partial update keeps
                        // the earlier values of the others.
                        if (secondsVal != null) {
                            int sec = secondsVal.intValue();
                            RecordingLiveData.timerValue.setValue(Integer.valueOf(sec));
                        }
                        
                        if (sentences != null) {
                            RecordingLiveData.items.setValue(sentences);
                        }
                        if (status != null) {
                            RecordingLiveData.status.setValue(status);
                        }
                        if (volVal != null) {
                            int vol = volVal.intValue();
                            RecordingLiveData.levelValue.setValue(Integer.valueOf(vol));
                        }
                    }
                    
                    // The heartbeat goes out on every state push, even when the float bar callback
                    // is missing.
                    api2.send("cn.norvavio.ainote.keepalive.HEARTBEAT", null);
                    
                    // The notification update reads seconds again on its own, so it happens
                    // whether or not the live data was updated.
                    if (args2.has("seconds")) {
                        Integer secInt = Integer.valueOf(args2.optInt("seconds"));
                        api2.send("cn.norvavio.ainote.keepalive.UPDATE_NOTIFICATION", secInt);
                    }
                    
                    // Unlike the other success replies, this one carries a null result and no
                    // success flag.
                    JSONObject successObj2 = new JSONObject();
                    successObj2.put("callstatus", "ok");
                    successObj2.put("result", JSONObject.NULL);
                    successObj2.put("err", JSONObject.NULL);
                    successObj2.put("extra", JSONObject.NULL);
                    String res2 = successObj2.toString();
                    res2.getClass();
                    
                    cb2.onResult(res2);
                    return Unit.INSTANCE;
                case 3:
                    JSONObject modeArgs = (JSONObject) obj; 
                    JsCallback modeCb = (JsCallback) obj2;
                    modeArgs.getClass();
                    modeCb.getClass();
                    
                    AppContextHolder modeApi = bridge.floatBarController;
                    // Mode defaults to "compact" when the key is absent.
                    String modeStr = modeArgs.optString("mode", "compact");
                    
                    // The mode is parsed and stored only when the float bar callback exists; the
                    // reply is success either way.
                    if (WebViewBridge.recorderState != null) {
                        modeStr.getClass();
                        RecordingConstants modeConstants = RecordingConstants.INSTANCE;
                        ViewMode.defaults.getClass();
                        
                        ViewMode parsedMode = TextHelper.parseMode(modeStr);
                        RecordingLiveData.viewMode.setValue(parsedMode);
                    }
                    
                    Object modeData = new JSONObject().put("success", true);
                    JSONObject modeObj = new JSONObject();
                    modeObj.put("callstatus", "ok");
                    modeObj.put("result", modeData == null ? JSONObject.NULL : modeData);
                    modeObj.put("err", JSONObject.NULL);
                    modeObj.put("extra", JSONObject.NULL);
                    
                    String modeRes = modeObj.toString();
                    modeRes.getClass();
                    modeCb.onResult(modeRes);
                    return Unit.INSTANCE;
                case 4:
                    JSONObject permArgs = (JSONObject) obj; 
                    JsCallback permCb = (JsCallback) obj2;
                    permArgs.getClass();
                    permCb.getClass();
                    
                    AppContextHolder permApi = bridge.floatBarController;
                    
                    // Always answers supported true; no device check is made.
                    Object permData = new JSONObject().put("supported", true);
                    JSONObject permObj = new JSONObject();
                    permObj.put("callstatus", "ok");
                    permObj.put("result", permData == null ? JSONObject.NULL : permData);
                    permObj.put("err", JSONObject.NULL);
                    permObj.put("extra", JSONObject.NULL);
                    
                    String permRes = permObj.toString();
                    permRes.getClass();
                    permCb.onResult(permRes);
                    return Unit.INSTANCE;
                case 5:
                    JSONObject visArgs = (JSONObject) obj; 
                    JsCallback visCb = (JsCallback) obj2;
                    visArgs.getClass();
                    visCb.getClass();
                    
                    AppContextHolder visApi = bridge.floatBarController;
                    
                    // Visible is false whenever the float bar callback is missing; otherwise it
                    // mirrors the current isShowing value.
                    boolean isVisible = false;
                    if (WebViewBridge.recorderState != null) {
                        isVisible = ((Boolean) RecordingLiveData.isShowing.getValue()).booleanValue();
                    }
                    
                    Object visData = new JSONObject().put("visible", isVisible);
                    JSONObject visObj = new JSONObject();
                    visObj.put("callstatus", "ok");
                    visObj.put("result", visData == null ? JSONObject.NULL : visData);
                    visObj.put("err", JSONObject.NULL);
                    visObj.put("extra", JSONObject.NULL);
                    
                    String visRes = visObj.toString();
                    visRes.getClass();
                    visCb.onResult(visRes);
                    return Unit.INSTANCE;
                case 6:
                    JSONObject openArgs = (JSONObject) obj; 
                    JsCallback openCb = (JsCallback) obj2;
                    openArgs.getClass();
                    openCb.getClass();
                    
                    AppContextHolder openApi = bridge.floatBarController;
                    Context ctx = openApi.context;
                    
                    JSONObject resObj;
                    try {
                        // Opens the system overlay permission screen for this app's package, using
                        // a package: URI built from the context's package name.
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", 
                            Uri.parse("package:" + ctx.getPackageName()));
                        intent.addFlags(268435456);
                        ctx.startActivity(intent);
                        
                        Object openData = new JSONObject().put("success", true);
                        JSONObject openObj = new JSONObject();
                        openObj.put("callstatus", "ok");
                        openObj.put("result", openData == null ? JSONObject.NULL : openData);
                        openObj.put("err", JSONObject.NULL);
                        openObj.put("extra", JSONObject.NULL);
                        
                        resObj = openObj;
                    } catch (Exception e) {
                        Logger3.error("NoteFloatBarApi", "requestOverlayPermission failed", e);
                        
                        String msg = e.getMessage();
                        if (msg == null) msg = "";
                        
                        JSONObject errObj = new JSONObject();
                        errObj.put("callstatus", "fail");
                        errObj.put("result", "");
                        errObj.put("err", "permission_request_failed");
                        errObj.put("extra", msg);
                        
                        resObj = errObj;
                    }
                    
                    String openRes = resObj.toString();
                    openRes.getClass();
                    openCb.onResult(openRes);
                    return Unit.INSTANCE;
                case 7:
                    JSONObject settingsArgs = (JSONObject) obj; 
                    JsCallback settingsCb = (JsCallback) obj2;
                    settingsArgs.getClass();
                    settingsCb.getClass();
                    
                    WebViewBridge settingsBridge = bridge;
                    // The settings callback is also static, so it is shared across bridge
                    // instances.
                    UserInfoCallback userCb = WebViewBridge.userInfoCallback;
                    
                    JSONObject settingsResObj;
                    if (userCb == null) {
                        Logger3.notice("NoteMobileBridge", "[openSettings] UserInfoCallback not set");
                        
                        JSONObject errObj2 = new JSONObject();
                        errObj2.put("callstatus", "fail");
                        errObj2.put("result", "");
                        errObj2.put("err", "not_initialized");
                        errObj2.put("extra", "UserInfoCallback not set");
                        
                        settingsResObj = errObj2;
                    } else {
                        try {
                            String page = settingsArgs.optString("page", "");
                            Handler settingsHandler = new Handler(Looper.getMainLooper());
                            // The page name is handed to the posted task on the main thread, and
                            // success is returned without waiting for it to run.
                            PostedTask settingsRunnable = new PostedTask(9, userCb, page);
                            settingsHandler.post(settingsRunnable);
                            
                            Object settingsData = new JSONObject().put("success", true);
                            JSONObject successSettings = new JSONObject();
                            successSettings.put("callstatus", "ok");
                            successSettings.put("result", settingsData == null ? JSONObject.NULL : settingsData);
                            successSettings.put("err", JSONObject.NULL);
                            successSettings.put("extra", JSONObject.NULL);
                            
                            settingsResObj = successSettings;
                        } catch (Exception e) {
                            Logger3.error("NoteMobileBridge", "[openSettings] exception", e);
                            
                            String eMsg = e.getMessage();
                            if (eMsg == null) eMsg = "";
                            
                            JSONObject errSettings = new JSONObject();
                            errSettings.put("callstatus", "fail");
                            errSettings.put("result", "");
                            errSettings.put("err", "internal_error");
                            errSettings.put("extra", eMsg);
                            
                            settingsResObj = errSettings;
                        }
                    }
                    
                    String settingsRes = settingsResObj.toString();
                    settingsRes.getClass();
                    settingsCb.onResult(settingsRes);
                    return Unit.INSTANCE;
                case 8:
                    JSONObject browserArgs = (JSONObject) obj; 
                    JsCallback browserCb = (JsCallback) obj2;
                    browserArgs.getClass();
                    browserCb.getClass();
                    
                    WebViewBridge browserBridge = bridge;
                    Context browserCtx = browserBridge.context;
                    
                    JSONObject browserResObj;
                    try {
                        String url = browserArgs.optString("url", "");
                        url.getClass();
                        
                        // An empty URL is rejected with invalid_params before any parsing.
                        if (StringUtils.isEmpty(url)) {
                            JSONObject invalidUrlObj = new JSONObject();
                            invalidUrlObj.put("callstatus", "fail");
                            invalidUrlObj.put("result", "");
                            invalidUrlObj.put("err", "invalid_params");
                            invalidUrlObj.put("extra", "url required");
                            
                            browserResObj = invalidUrlObj;
                        } else {
                            Uri uri = Uri.parse(url);
                            String scheme = uri.getScheme();
                            
                            boolean isHttpOrHttps = false;
                            if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                                isHttpOrHttps = true;
                            }
                            
                            if (!isHttpOrHttps) {
                                JSONObject invalidSchemeObj = new JSONObject();
                                invalidSchemeObj.put("callstatus", "fail");
                                invalidSchemeObj.put("result", "");
                                invalidSchemeObj.put("err", "invalid_params");
                                invalidSchemeObj.put("extra", "http or https url required");
                                
                                browserResObj = invalidSchemeObj;
                            } else {
                                Handler browserHandler = new Handler(Looper.getMainLooper());
                                // The browser is opened from the main thread using the bridge
                                // context, and the reply does not wait for it.
                                OpenBrowserTask browserTask = new OpenBrowserTask(browserCtx, url, 0);
                                browserHandler.post(browserTask);
                                
                                Object browserData = new JSONObject().put("success", true);
                                JSONObject successBrowser = new JSONObject();
                                successBrowser.put("callstatus", "ok");
                                successBrowser.put("result", browserData == null ? JSONObject.NULL : browserData);
                                successBrowser.put("err", JSONObject.NULL);
                                successBrowser.put("extra", JSONObject.NULL);
                                browserResObj = successBrowser;
                            }
                        }
                    } catch (Exception e) {
                        Logger3.error("NoteMobileBridge", "[openExternalBrowser] exception", e);
                        
                        String bMsg = e.getMessage();
                        if (bMsg == null) bMsg = "";
                        
                        JSONObject errorBrowser = new JSONObject();
                        errorBrowser.put("callstatus", "fail");
                        errorBrowser.put("result", "");
                        errorBrowser.put("err", "internal_error");
                        errorBrowser.put("extra", bMsg);
                        
                        browserResObj = errorBrowser;
                    }
                    
                    String browserRes = browserResObj.toString();
                    browserRes.getClass();
                    browserCb.onResult(browserRes);
                    return Unit.INSTANCE;
                case 9:
                    JSONObject evtArgs = (JSONObject) obj; 
                    JsCallback evtCb = (JsCallback) obj2;
                    evtArgs.getClass();
                    evtCb.getClass();
                    
                    WebViewBridge evtBridge = bridge;
                    String eventName = evtArgs.optString("eventName", "");
                    String callback = evtArgs.optString("callback", "");
                    
                    // Both names must be non-empty; if either is missing, the reply is
                    // invalid_params and nothing is stored.
                    if (eventName.length() != 0 && callback.length() != 0) {
                        // Maps the event name to the JavaScript callback name in the bridge's
                        // shared pendingCalls.
                        evtBridge.pendingCalls.put(eventName, callback);
                        Logger3.info("NoteMobileBridge", "[addEventListener] " + eventName + " \u2192 " + callback);
                        
                        Object evtData = new JSONObject().put("success", true);
                        JSONObject successEvt = new JSONObject();
                        successEvt.put("callstatus", "ok");
                        successEvt.put("result", evtData == null ? JSONObject.NULL : evtData);
                        successEvt.put("err", JSONObject.NULL);
                        successEvt.put("extra", JSONObject.NULL);
                        
                        String evtResStr = successEvt.toString();
                        evtResStr.getClass();
                        evtCb.onResult(evtResStr);
                        return Unit.INSTANCE;
                    } else {
                        JSONObject invalidEvtObj = new JSONObject();
                        invalidEvtObj.put("callstatus", "fail");
                        invalidEvtObj.put("result", "");
                        invalidEvtObj.put("err", "invalid_params");
                        invalidEvtObj.put("extra", "eventName and callback required");
                        
                        String invalidEvtRes = invalidEvtObj.toString();
                        invalidEvtRes.getClass();
                        evtCb.onResult(invalidEvtRes);
                        return Unit.INSTANCE;
                    }
                // Every case index from 10 upward, and every negative one, lands here as
                // removeEventListener.
                default:
                    JSONObject rmEvtArgs = (JSONObject) obj; 
                    JsCallback rmEvtCb = (JsCallback) obj2;
                    rmEvtArgs.getClass();
                    rmEvtCb.getClass();
                    
                    WebViewBridge rmEvtBridge = bridge;
                    String rmEventName = rmEvtArgs.optString("eventName", "");
                    // Removal does not check whether the name was registered, and an empty name is
                    // passed as it is, so the reply is success either way.
                    rmEvtBridge.pendingCalls.remove(rmEventName);
                    
                    Logger3.info("NoteMobileBridge", "[removeEventListener] " + rmEventName);
                    
                    Object rmEvtData = new JSONObject().put("success", true);
                    JSONObject rmEvtObj = new JSONObject();
                    rmEvtObj.put("callstatus", "ok");
                    rmEvtObj.put("result", rmEvtData == null ? JSONObject.NULL : rmEvtData);
                    rmEvtObj.put("err", JSONObject.NULL);
                    rmEvtObj.put("extra", JSONObject.NULL);
                    
                    String rmEvtRes = rmEvtObj.toString();
                    rmEvtRes.getClass();
                    rmEvtCb.onResult(rmEvtRes);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged rather than wrapping it, so callers see
            // the real exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSON, interrupted wait) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, which lets a checked exception leave
        // without a throws clause.
        throw (T) thrown;
    }
}
