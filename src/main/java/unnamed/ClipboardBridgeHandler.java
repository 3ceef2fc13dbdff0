/*
 * Runs one of three clipboard actions for a JavaScript bridge call, chosen by the operation number
 * fixed at construction. Each action takes a JSON request and a JsCallback. Each answers with a
 * JSON string holding callstatus, result, err and extra. The actions share the static
 * ClipboardBridge.pendingImage: a write stores the request's image string, a read hands it back
 * only for clips labelled kdocs-clipboard, and a clear drops it. When a clipboard step throws, the
 * action logs the exception and reports callstatus fail, with an action-specific err code and the
 * exception message in extra.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;

import org.json.JSONObject;
import kotlin.Unit;

public final class ClipboardBridgeHandler implements BinaryFunction {
    /**
     * Selects the action on every invoke call; it never changes after construction.
     */
    public final int operation;
    public final ClipboardBridge bridge;

    public ClipboardBridgeHandler(ClipboardBridge bridge, int i) {
        this.operation = i;
        this.bridge = bridge;
    }

    // Operation 0 writes the clipboard, 1 reads it, any other value clears it.
    @Override
    public final Object invoke(Object object, Object object2) {
        // JSONObject.put declares a checked JSONException. This outer try lets such a failure,
        // even one inside an error handler, escape unchecked through sneakyThrow.
        try {
            int i = this.operation;
            ClipboardBridge bridge = this.bridge;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                default:
                    JSONObject json = (JSONObject) object;
                    JsCallback callback = (JsCallback) object2;
                    // These getClass calls throw NullPointerException for a null request or
                    // callback before the clipboard is touched. They sit outside the inner try, so
                    // no fail response is sent in that case.
                    json.getClass();
                    callback.getClass();
                    try {
                        Object systemService = bridge.context.getSystemService("clipboard");
                        systemService.getClass();
                        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("", ""));
                        // Dropping the stored image means a later read of a kdocs-clipboard clip
                        // cannot return an image from an earlier write.
                        ClipboardBridge.pendingImage = null;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("callstatus", "ok");
                        // JSONObject.NULL keeps the keys in the output as null; putting a Java
                        // null would remove the key instead.
                        jSONObject.put("result", JSONObject.NULL);
                        jSONObject.put("err", JSONObject.NULL);
                        jSONObject.put("extra", JSONObject.NULL);
                        String status = jSONObject.toString();
                        status.getClass();
                        callback.onResult(status);
                    } catch (Exception rootValue) {
                        Logger3.error("WoClientBridge", "[handleClipboardClear] failed", rootValue);
                        String message = rootValue.getMessage();
                        JSONObject error = new JSONObject();
                        error.put("callstatus", "fail");
                        error.put("result", "");
                        error.put("err", "clear_failed");
                        error.put("extra", message != null ? message : "");
                        String errorStatus = error.toString();
                        errorStatus.getClass();
                        callback.onResult(errorStatus);
                    }
                    return unit;
                case 1:
                    JSONObject json2 = (JSONObject) object;
                    JsCallback callback2 = (JsCallback) object2;
                    json2.getClass();
                    callback2.getClass();
                    try {
                        Object systemService2 = bridge.context.getSystemService("clipboard");
                        systemService2.getClass();
                        android.content.ClipboardManager manager = (android.content.ClipboardManager) systemService2;
                        ClipData clip = manager.getPrimaryClip();
                        JSONObject info = new JSONObject();
                        // With no clip, or a clip with zero items, info stays empty and the
                        // response is still ok, with result {}.
                        if (clip != null) {
                            if (clip.getItemCount() > 0) {
                                // Only the first item of the clip is read.
                                ClipData.Item item = clip.getItemAt(0);
                                ClipDescription desc = clip.getDescription();
                                // The label check decides whether the image stored by this
                                // bridge's own write may be returned.
                                boolean isKdocsClip = StringUtils2.areEqual(desc != null ? desc.getLabel() : null, "kdocs-clipboard");
                                String text = item.coerceToText(bridge.context).toString();
                                info.put("text", text);
                                String htmlText = item.getHtmlText();
                                if (htmlText != null) {
                                    info.put("html", htmlText);
                                }
                                // The stored image takes precedence over any URI on the item, so
                                // the URI branch runs only when that image is absent or the label
                                // differs.
                                if (isKdocsClip && ClipboardBridge.pendingImage != null) {
                                    info.put("image", ClipboardBridge.pendingImage);
                                } else if (item.getUri() != null) {
                                    Uri uri = item.getUri();
                                    uri.getClass();
                                    String base64;
                                    try {
                                        String mime = bridge.getMimeType(uri);
                                        // Only MIME types starting with image/ are read, matched
                                        // case-sensitively. Any other type, or an unknown type,
                                        // yields an empty string, and the image key is left out.
                                        base64 = ((mime != null) && StringExtensions.startsWith(mime, "image/", false)) ? bridge.readImageAsBase64(uri, mime) : "";
                                    } catch (Exception exception) {
                                        Logger3.error("WoClientBridge", "[readImageAsBase64] failed", exception);
                                        base64 = "";
                                    }
                                    if (base64.length() > 0) {
                                        info.put("image", base64);
                                    }
                                }
                                // The kdocs-info extra is passed through as the raw string stored
                                // on the item's intent.
                                Intent intent = item.getIntent();
                                if (intent != null) {
                                    String kdocsInfoStr = intent.getStringExtra("kdocs-info");
                                    if (kdocsInfoStr != null) {
                                        info.put("kdocs-info", kdocsInfoStr);
                                    }
                                }
                            }
                        }
                        // Only the key names of the result are logged, not the clipboard contents.
                        Iterator keys = info.keys();
                        keys.getClass();
                        Logger3.info("WoClientBridge", "[handleClipboardRead] keys=" + IterableUtils.describe(IterableUtils.toList(keys)));
                        JSONObject resultResult = new JSONObject();
                        resultResult.put("callstatus", "ok");
                        resultResult.put("result", info);
                        resultResult.put("err", JSONObject.NULL);
                        resultResult.put("extra", JSONObject.NULL);
                        String resultString = resultResult.toString();
                        resultString.getClass();
                        callback2.onResult(resultString);
                    } catch (Exception rootValue) {
                        Logger3.error("WoClientBridge", "[handleClipboardRead] failed", rootValue);
                        String message = rootValue.getMessage();
                        JSONObject error = new JSONObject();
                        error.put("callstatus", "fail");
                        error.put("result", "");
                        error.put("err", "read_failed");
                        error.put("extra", message != null ? message : "");
                        String errorString = error.toString();
                        errorString.getClass();
                        callback2.onResult(errorString);
                    }
                    return unit;
                case 0:
                    JSONObject json3 = (JSONObject) object;
                    JsCallback callback3 = (JsCallback) object2;
                    json3.getClass();
                    callback3.getClass();
                    try {
                        Object systemService3 = bridge.context.getSystemService("clipboard");
                        systemService3.getClass();
                        android.content.ClipboardManager manager2 = (android.content.ClipboardManager) systemService3;
                        // Missing keys default to empty strings, so a request with only text is
                        // valid.
                        String text2 = json3.optString("text", "");
                        String html = json3.optString("html", "");
                        String image = json3.optString("image", "");
                        String kdocsJson = json3.optString("kdocs-info", "");
                        // An empty image string clears the stored image rather than storing an
                        // empty one.
                        ClipboardBridge.pendingImage = image.length() != 0 ? image : null;
                        text2.getClass();
                        html.getClass();
                        kdocsJson.getClass();
                        // The image is not placed on the system clipboard. Reads obtain it only
                        // through pendingImage, and only when the clip carries the kdocs-clipboard
                        // label.
                        manager2.setPrimaryClip(ClipboardBridge.buildClip(text2, html, kdocsJson));
                        Logger3.info("WoClientBridge", "[handleClipboardWrite] success");
                        JSONObject resultObject = new JSONObject();
                        resultObject.put("callstatus", "ok");
                        resultObject.put("result", JSONObject.NULL);
                        resultObject.put("err", JSONObject.NULL);
                        resultObject.put("extra", JSONObject.NULL);
                        String resultOk = resultObject.toString();
                        resultOk.getClass();
                        callback3.onResult(resultOk);
                    } catch (Exception rootValue) {
                        Logger3.error("WoClientBridge", "[handleClipboardWrite] failed", rootValue);
                        String message = rootValue.getMessage();
                        JSONObject error = new JSONObject();
                        error.put("callstatus", "fail");
                        error.put("result", "");
                        error.put("err", "write_failed");
                        error.put("extra", message != null ? message : "");
                        String errorString2 = error.toString();
                        errorString2.getClass();
                        callback3.onResult(errorString2);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Any Throwable from the actions is rethrown as-is; the method's generic signature
            // lets checked exceptions pass without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from building the error responses without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
