/*
 * Handles one call from a JavaScript bridge, chosen by the action number fixed at construction,
 * with the JSON parameters and callback name passed to invoke. Quick queries on the current
 * session or device answer at once with a string; longer work is handed to the bridge's executor
 * or the attachment loader's handler, and the call returns the marker {"__async":true}, leaving
 * the result to the queued task that holds the callback. Every Throwable leaves invoke unwrapped
 * through rethrow.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import okhttp3.Call;

public final class BridgeHandler implements Function2 {
    public final int action;
    public final WpsJsBridge bridge;

    public BridgeHandler(WpsJsBridge jsBridge, int action) {
        this.action = action;
        this.bridge = jsBridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            JSONObject params = (JSONObject) obj;
            String callback = (String) obj2;
            WpsJsBridge bridge = this.bridge;
            switch (this.action) {
                case 0:
                    UserSession session = bridge.appContext.sessionSource.toSessionInfo();
                    JSONObject userInfo = new JSONObject();
                    // The same id goes under both "userId" and "uid".
                    String userId = session.userId;
                    userInfo.put("userId", userId);
                    userInfo.put("uid", userId);
                    userInfo.put("isLogin", session.isLoggedIn());
                    return userInfo.toString();
                case 1:
                    // Cases 1, 2 and 11 all return the login state as the string "true" or
                    // "false".
                    return String.valueOf(bridge.appContext.sessionSource.toSessionInfo().isLoggedIn());
                case 2:
                    return String.valueOf(bridge.appContext.sessionSource.toSessionInfo().isLoggedIn());
                case 3:
                    BridgeAction bridgeAction = new BridgeAction(bridge, 1);
                    // The BridgeTask wraps the work together with the callback name; the 7 passed
                    // to it is shared by the executor-based cases 3, 4 and 9.
                    bridge.executor.execute(new BridgeTask(bridgeAction, bridge, callback, 7));
                    return "{\"__async\":true}";
                case 4:
                    // Cases 4 and 9 build the same UploadWorker from the request parameters and
                    // differ only in its mode, 1 here and 0 in case 9.
                    UploadWorker uploadWorker = new UploadWorker(bridge, params, 1);
                    bridge.executor.execute(new BridgeTask(uploadWorker, bridge, callback, 7));
                    return "{\"__async\":true}";
                case 5:
                    SessionStore sessionStore = bridge.sessionStore;
                    // Accepts the task id under "taskId" or, when that is blank, under "taskid".
                    String optString = params.optString("taskId");
                    if (TextChecks.isBlank(optString)) {
                        optString = params.optString("taskid");
                    }
                    if (!TextChecks.isBlank(optString)) {
                        // Removing the Call from the shared map before cancelling it means a
                        // repeated request finds nothing; the reply is code 0 whether or not a
                        // call was found.
                        Call remove = (Call) ((ConcurrentHashMap) sessionStore.store).remove(optString);
                        if (remove != null) {
                            remove.cancel();
                        }
                    }
                    return new JSONObject().put("code", 0).toString();
                case 6:
                    FeedbackAttachmentLoader attachmentLoader = bridge.attachmentLoader;
                    PickerService mediaPickerCallback = attachmentLoader.pickerCallback;
                    // Cases 6, 7 and 8 share this guard: with no picker registered they answer
                    // code -1 at once instead of queuing work.
                    if (mediaPickerCallback == null) {
                        return new JSONObject().put("code", -1).put("message", "media picker unavailable").toString();
                    }
                    int callbackId = MultipartPartFactory.readId(params);
                    // The pick runs on the loader's handler, with mode 2 here, 0 in case 7 and 1
                    // in case 8, and reports through the callback.
                    attachmentLoader.handler.post(new MediaPickRunnable(mediaPickerCallback, callbackId, attachmentLoader, callback, 2));
                    return "{\"__async\":true}";
                case 7:
                    FeedbackAttachmentLoader attachmentLoader2 = bridge.attachmentLoader;
                    PickerService mediaPickerCallback2 = attachmentLoader2.pickerCallback;
                    if (mediaPickerCallback2 == null) {
                        return new JSONObject().put("code", -1).put("message", "media picker unavailable").toString();
                    }
                    int callbackId2 = MultipartPartFactory.readId(params);
                    attachmentLoader2.handler.post(new MediaPickRunnable(mediaPickerCallback2, callbackId2, attachmentLoader2, callback, 0));
                    return "{\"__async\":true}";
                case 8:
                    FeedbackAttachmentLoader attachmentLoader3 = bridge.attachmentLoader;
                    PickerService mediaPickerCallback3 = attachmentLoader3.pickerCallback;
                    if (mediaPickerCallback3 == null) {
                        return new JSONObject().put("code", -1).put("message", "media picker unavailable").toString();
                    }
                    int callbackId3 = MultipartPartFactory.readId(params);
                    attachmentLoader3.handler.post(new MediaPickRunnable(mediaPickerCallback3, callbackId3, attachmentLoader3, callback, 1));
                    return "{\"__async\":true}";
                case 9:
                    UploadWorker uploadWorker2 = new UploadWorker(bridge, params, 0);
                    bridge.executor.execute(new BridgeTask(uploadWorker2, bridge, callback, 7));
                    return "{\"__async\":true}";
                case 10:
                    AppContextHolder environment = bridge.appContext;
                    Object androidId;
                    try {
                        androidId = Settings.Secure.getString(environment.context.getContentResolver(), "android_id");
                    } catch (Throwable e) {
                        // Any failure reading the id is kept as a Kotlin Failure and turned into
                        // an empty deviceId, as is a null result.
                        androidId = new Failure(e);
                    }
                    String resolvedId = (String) (androidId instanceof Failure ? null : androidId);
                    String deviceId = resolvedId == null ? "" : resolvedId;
                    String buildModel = Build.MODEL;
                    String model = buildModel == null ? "" : buildModel;
                    String release = Build.VERSION.RELEASE;
                    // A missing model or release becomes an empty string; e.g. release "14" gives
                    // "Android 14" and null gives "Android ".
                    String systemVersion = "Android ".concat(release == null ? "" : release);
                    JSONObject deviceInfo = new JSONObject();
                    deviceInfo.put("platform", "android");
                    deviceInfo.put("version", "13.15.0");
                    deviceInfo.put("model", model);
                    deviceInfo.put("deviceId", deviceId);
                    deviceInfo.put("deviceKey", "");
                    deviceInfo.put("systemVersion", systemVersion);
                    deviceInfo.put("svn", "1.11.0-10131803_11100");
                    return deviceInfo.toString();
                case 11:
                    return String.valueOf(bridge.appContext.sessionSource.toSessionInfo().isLoggedIn());
                default:
                    // Any other action returns the user id as a quoted JSON string literal.
                    return JSONObject.quote(bridge.appContext.sessionSource.toSessionInfo().userId);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
