/*
 * Defers one of several bridge, UI and loading jobs as a Runnable. The constructor stores three
 * untyped arguments and a selector id, and run casts the arguments to the types the selected case
 * expects before doing its job. Callers must pass the arguments in the order and types each case
 * casts to, or run throws ClassCastException. Cases 6 and 7 turn task failures into JSON error
 * replies and deliver them by callback id, case 5 hands an executor to a font loader, and the
 * default case reports a file save with a toast and a script posted to the WebView. Anything
 * thrown leaves run unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.webkit.WebView;
import android.widget.Toast;
import cn.norvavio.ainote.R;

import cn.norvavio.moffice.main.api.LoginCore;
import cn.norvavio.moffice.main.api.OnRegisterProgressDismissCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSCallbackImpl;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSSdkLoader;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJSkit;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsCallback;
import cn.norvavio.moffice.main.bridge.bridgecore.AccountJsExceptionData;
import cn.norvavio.moffice.main.bridge.bridgecore.BaseAccountBridge;
import cn.norvavio.moffice.main.bridge.bridgecore.CommonCallback;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function0;

public final class BridgeRunnable implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 10, including negatives, takes the default
     * save-report branch.
     */
    public final int id;
    /**
     * Untyped arguments whose meaning depends on id; for id 0, for example, they are the Context,
     * the SDK loader and the completion callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BridgeRunnable(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        try {
            switch (id) {
                case 0: {
                    AccountJSSdkLoader.loadJsSdkFromAssets(
                            (Context) first,
                            (AccountJSSdkLoader) second,
                            (CommonCallback) third
                    );
                    break;
                }
                case 1: {
                    AccountJSkit.invokeErrorTask(
                            (AccountJSkit) first,
                            (AccountJSCallbackImpl) second,
                            (Exception) third
                    );
                    break;
                }
                case 2: {
                    AccountJSkit.callErrorTask(
                            (String) first,
                            (AccountJsExceptionData) second,
                            (AccountJSCallbackImpl) third
                    );
                    break;
                }
                case 3: {
                    // Starts a floating action mode on the host view. The returned mode is stored
                    // even when it is null, so the host's reference is overwritten whether or not
                    // starting succeeded.
                    final TextSelectionHost floatingToolbarManager = (TextSelectionHost) this.first;
                    final TextClassificationMenuPopulator staticToolbarManager = (TextClassificationMenuPopulator) this.second;
                    final ModeCloser recomposeScope = (ModeCloser) this.third;
                    ActionMode actionMode =
                            floatingToolbarManager.view.startActionMode(
                                    new FloatingMenuCallback(staticToolbarManager),
                                    ActionMode.TYPE_FLOATING
                            );
                    ModeRefs.store(floatingToolbarManager.modeRef, actionMode);
                    // A null result from startActionMode means no mode was started, so the closer
                    // runs at once.
                    if (actionMode == null) {
                        recomposeScope.close();
                    }
                    break;
                }
                case 4: {
                    BaseAccountBridge.postCallbackError(
                            (String) first,
                            (String) second,
                            (AccountJsCallback) third);
                    break;
                }
                case 5: {
                    final ApmInitializer compatInitializationRunnable = (ApmInitializer) this.first;
                    final MetadataRepoLoaderCallback resolvingMetadataReadyCallback = (MetadataRepoLoaderCallback) this.second;
                    final ThreadPoolExecutor loadingExecutor = (ThreadPoolExecutor) this.third;
                    // Every failure in this block, including the missing-provider exception thrown
                    // just below, is reported to the callback and shuts the executor down, so the
                    // executor is not left running after an error.
                    try {
                        EmojiFont rootInitRequest = FontConfigs.fromContext(compatInitializationRunnable.context);
                        if (rootInitRequest == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        // The cast requires the config's loader to be this font type. The executor
                        // is written while holding the font's own lock, which orders the write
                        // with other code that synchronizes on that lock.
                        EmojiCompatFont font = (EmojiCompatFont) rootInitRequest.loader;
                        synchronized (font.lock) {
                            font.executor = loadingExecutor;
                        }
                        // Loading is handed to the loader with a subscriber that holds both the
                        // callback and the executor.
                        rootInitRequest.loader.load(new ShutdownOnCompleteSubscriber(
                                resolvingMetadataReadyCallback, loadingExecutor));
                    } catch (Throwable t) {
                        resolvingMetadataReadyCallback.onError(t);
                        loadingExecutor.shutdown();
                    }
                    break;
                }
                case 6: {
                    // Runs the task and turns any throwable into a Kotlin Result failure, so the
                    // code below handles both outcomes on one path.
                    final Function0 task = (Function0) first;
                    final FeedbackAttachmentLoader loader = (FeedbackAttachmentLoader) second;
                    final String callbackId = (String) third;
                    Object result;
                    try {
                        result = task.invoke();
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        BridgeLogger.error("FeedbackWpsBridge", "picker bridge call failed", error);
                    }
                    Throwable exception = ResultUnwrapper.exceptionOrNull(result);
                    // On failure the reply becomes a JSON error object. For example, an exception
                    // with message "timeout" yields {"code":-1,"message":"timeout"}, and a null
                    // message falls back to a fixed default text.
                    if (exception != null) {
                        String message = exception.getMessage();
                        if (message == null)
                            message = "native picker error";
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("code", -1);
                        jSONObject.put("message", message);
                        result = jSONObject.toString();
                        result.getClass();
                    }
                    // On success the task's return value must itself be the String reply, or this
                    // cast throws.
                    String response = (String) result;

                    // The reply, either the task's result or the error JSON, is delivered under
                    // the caller's callback id.
                    loader.pickerCallback.invoke(callbackId, response);
                    break;
                }
                case 7: {
                    // Follows the same flow as case 6, with its own default error message and
                    // delivery through the bridge's deliver method.
                    final Function0 task = (Function0) first;
                    final WpsJsBridge bridge = (WpsJsBridge) second;
                    final String callbackId = (String) third;
                    Object result;
                    try {
                        result = task.invoke();
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        BridgeLogger.error("FeedbackWpsBridge", "async bridge call failed", error);
                    }
                    Throwable exception = ResultUnwrapper.exceptionOrNull(result);
                    if (exception != null) {
                        String message = exception.getMessage();
                        if (message == null) message = "native error";
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("code", -1);
                        jSONObject.put("message", message);
                        result = jSONObject.toString();
                        result.getClass();
                    }
                    String response = (String) result;

                    bridge.deliver(callbackId, response);
                    break;
                }
                case 8: {
                    LoginCore.executeRegisterHandler(
                            (LoginCore) first,
                            (String) second,
                            (OnRegisterProgressDismissCallback) third);
                    break;
                }
                case 9: {
                    // Runs a PostedTask with selector 9 synchronously on this thread, passing it
                    // the callback and the invocation string.
                    final UserInfoCallback result = (UserInfoCallback) first;
                    final WebViewBridge bridge = (WebViewBridge) second;
                    final String invocation = (String) third;
                    new PostedTask(9, result, invocation).run();
                    break;
                }
                case 10: {
                    WebViewWrapper capturedWebView = (WebViewWrapper) first;
                    String capturedString = (String) second;
                    Callback failureCallback = (Callback) third;

                    // Evaluates the script on the wrapped WebView; the callback is wrapped in an
                    // adapter that receives the evaluation result.
                    capturedWebView.evaluateJavascript(
                            capturedString,
                            new EvaluateCallbackAdapter(failureCallback)
                    );
                    break;
                }
                default: {
                    // Reports the end of a save. The downloader's logger field holds the WebView,
                    // and its context supplies the strings and the toast. A malformed request JSON
                    // throws out of run before any toast is shown.
                    final WpsDownloader saveErrorCallback = (WpsDownloader) this.first;
                    final String requestData = (String) this.second;
                    final String responseData = (String) this.third;
                    final Context viewCtx = ((WebView) saveErrorCallback.logger).getContext();
                    String msg;
                    JSONObject requestObj = new JSONObject(requestData);
                    // Success requires a status of true; a missing status counts as failure and
                    // selects the download-failed message.
                    boolean isStatusSuccess = requestObj.optBoolean("status", false);
                    if (isStatusSuccess) {
                        String displayFileName;
                        Object result1;
                        try {
                            String extension;
                            // Builds the display name from the response. For example, fileName
                            // "report" with fileType "docx" gives "report.docx", "report.docx" is
                            // kept as it is, and missing fields default to "document" and "pdf".
                            JSONObject responseObj = new JSONObject(responseData);
                            extension = responseObj.optString("fileType", "pdf");
                            String fileName;
                            fileName = responseObj.optString("fileName", "document");
                            fileName.getClass();
                            result1 = fileName;
                            if (!StringChecks.endsWith(fileName, ("." + extension), false)) {
                                result1 = fileName + "." + extension;
                            }
                        } catch (Throwable t) {
                            result1 = new Failure(t);
                        }
                        // Any failure while reading the response, such as invalid JSON, falls back
                        // to the fixed name document.pdf.
                        displayFileName = result1 instanceof Failure ? "document.pdf" : (String) result1;
                        msg = viewCtx.getString(R.string.wps_editor_file_downloaded_format, displayFileName);
                    } else {
                        msg = viewCtx.getString(R.string.wps_editor_download_failed);
                    }

                    msg.getClass();
                    Toast.makeText(viewCtx, msg, Toast.LENGTH_LONG).show();
                    // The request JSON is escaped so it can sit inside the single-quoted literal
                    // of the script below; if escaping yields null, no script is posted.
                    String jsonString = MatrixMath.escapeJson(requestData);
                    if (jsonString != null) {
                        // The script parses the request back into an object and calls the page's
                        // one-shot save callback. It deletes that callback afterwards so a later
                        // report cannot invoke it again, and it does nothing if the page set no
                        // callback.
                        String jsCode = TextTrimmer.trimIndent("\n            (function() {\n                var result = JSON.parse('" + jsonString + "');\n                if (window.__wps_save_callback__) {\n                    window.__wps_save_callback__(result);\n                    delete window.__wps_save_callback__;\n                }\n            })();\n            ");
                        ThemeUiKt.postToWebView((WebView) saveErrorCallback.logger, jsCode);
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException pass through with their original type
            // rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
