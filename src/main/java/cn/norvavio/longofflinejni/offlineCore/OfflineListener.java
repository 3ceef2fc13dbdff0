/*
 * Routes a method name plus a JSON payload to one of three handlers and returns either a plain
 * status string or a JSON string. A WebEvent looks up a WebView in WebViewRegistry and queues a
 * script on that view's UI thread. A ClientEvent is turned into a FileSyncData and reported as an
 * upload lifecycle step to the FileUploadManager fetched when the listener is built. A
 * GetHttpHeader call copies the request headers, lets the optional status provider rewrite them,
 * and echoes them back. Any other method name sends its payload fields to the optional data
 * tracker, and each handler reports its own exceptions in the returned string instead of throwing
 * them.
 */
package cn.norvavio.longofflinejni.offlineCore;

import android.webkit.WebView;

import cn.norvavio.longofflinejni.upload.FileSyncData;
import cn.norvavio.longofflinejni.upload.FileUploadManager;
import cn.norvavio.longofflinejni.webview.WebViewRegistry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.StringExtensions;

/**
 * 离线事件监听器，处理WebEvent、ClientEvent和GetHttpHeader事件并转发到WebView
 * 支持完整生命周期事件的处理：BEGIN、UPLOADING、SUCCESS、FAILED
 * 支持获取HTTP头信息并自动添加ksosid
 */
public final class OfflineListener {
    // 常量定义
    private static final String TAG = "OfflineListener";

    // 事件类型常量
    private static final String METHOD_WEB_EVENT = "WebEvent";
    private static final String METHOD_CLIENT_EVENT = "ClientEvent";
    private static final String METHOD_GET_HTTP_HEADER = "GetHttpHeader";

    /**
     * These are the only event_type values handleClientEvent acts on; any other value returns an
     * error string without calling the upload manager.
     */
    private static final String EVENT_SYNC_BEGIN = "DOCUMENT_CLOUD_SYNC_BEGIN";
    private static final String EVENT_SYNC_UPLOADING = "DOCUMENT_CLOUD_SYNC_UPLOADING";
    private static final String EVENT_SYNC_END = "DOCUMENT_CLOUD_SYNC_END";

    public static final Companion Companion = new Companion();

    private final IStatusProvider statusProvider;
    private final IDataTracker dataTracker;
    /**
     * This is resolved once per listener at construction, so every ClientEvent this listener
     * handles goes to this same manager object.
     */
    private final FileUploadManager fileUploadManager = FileUploadManager.Companion.getInstance();

    /**
     * 构造函数
     * @param statusProvider 状态提供者，可为空（此时不添加ksosid）
     * @param dataTracker 数据追踪器，可为空
     */
    public OfflineListener(IStatusProvider statusProvider, IDataTracker dataTracker) {
        this.statusProvider = statusProvider;
        this.dataTracker = dataTracker;
        Logger.info(TAG, "OfflineListener initialized");
    }

    /**
     * With both collaborators null, GetHttpHeader returns the headers unchanged, and unknown
     * methods are only logged and answered.
     */
    public OfflineListener() {
        this(null, null);
    }

    /**
     * 执行事件处理的主入口
     */
    public String executeMethod(String methodName, String params) {
        // A null methodName makes the String switch throw NullPointerException here, outside every
        // handler's try block, so callers must pass a non-null name.
        switch (methodName) {
            case METHOD_WEB_EVENT:
                return handleWebEvent(params);
            case METHOD_CLIENT_EVENT:
                return handleClientEvent(params);
            case METHOD_GET_HTTP_HEADER:
                return handleGetHttpHeaderEvent(params);
            default:
                // 其他未知事件转发给数据追踪器
                trackUnknownEvent(params);
                Logger.warn(TAG, "Unknown method: " + methodName);
                return "Unknown method: " + methodName;
        }
    }

    /**
     * 处理WebEvent，转发evaluateScript到WebView
     * @param jsonData JSON格式数据
     * @return 执行结果状态
     */
    private String handleWebEvent(String jsonData) {
        try {
            JSONObject eventData = new JSONObject(jsonData);

            // 提取关键字段
            String webviewIdFromMessage = eventData.optString("webview_id", "");
            String fileIdFromMessage = eventData.optString("file_id", "");
            String evaluateScript = eventData.optString("evaluate_script", "");

            // 验证执行脚本
            if (evaluateScript.isEmpty()) {
                Logger.error(TAG, "WebEvent: missing evaluate_script field");
                return "WebEventError: Missing evaluate_script field";
            }

            // 基于fileId获取WebView实例（优先使用file_id，如果没有则使用webview_id）
            String targetFileId = fileIdFromMessage.isEmpty() ? webviewIdFromMessage : fileIdFromMessage;
            if (targetFileId.isEmpty()) {
                Logger.error(TAG, "WebEvent: missing file_id and webview_id");
                return "WebEventError: Missing file_id and webview_id";
            }

            // 获取WebView，脚本post到UI线程执行
            WebView webView = WebViewRegistry.getWebView(targetFileId);
            if (webView == null) {
                Logger.warn(TAG, "WebEvent: WebView not found for id: " + targetFileId);
                return "WebEventError: WebView not found for id: " + targetFileId;
            }

            // Success is returned as soon as the script is queued; errors thrown while the script
            // runs happen later on the UI thread and only reach the log.
            executeJavaScript(webView, evaluateScript, targetFileId);
            
            return "WebEvent processed successfully";

        } catch (JSONException e) {
            Logger.exception(TAG, "WebEvent JSON parsing error", e);
            return "WebEventError: JSON parsing error: " + e.getMessage();
        } catch (Exception e) {
            Logger.exception(TAG, "WebEvent processing error", e);
            return "WebEventError: Processing error: " + e.getMessage();
        }
    }

    /**
     * 处理ClientEvent，包含完整的上传生命周期管理
     * @param jsonData JSON格式数据
     * @return 处理结果
     */
    private String handleClientEvent(String jsonData) {
        try {
            JSONObject eventData = new JSONObject(jsonData);
            String eventType = eventData.optString("event_type", "");
            JSONObject data = eventData.optJSONObject("data");

            if (data == null) {
                Logger.error(TAG, "ClientEvent: missing data field");
                return "ClientEventError: Missing data field";
            }

            // 提取字段
            String fileId = data.optString("file_id", "");
            String fileName = data.optString("file_name", "");
            String fileType = data.optString("file_type", "");
            String userId = data.optString("user_id", "");
            String linkId = data.optString("link_id", "");
            String localFileId = data.optString("local_file_id", "");
            String textUrl = data.optString("url", "");
            // A missing update_time falls back to the moment this event is parsed, not to any time
            // carried in the payload.
            long updateTime = data.optLong("update_time", System.currentTimeMillis());
            boolean isLocalFile = data.optBoolean("is_local_file", false);
            int percent = data.optInt("percent", 0);
            // Status codes map as 0 to SUCCESS, 1 to UPLOADING, 3 to FAILED, and everything else,
            // including this default of 2, to NOT_UPLOADED.
            int status = data.optInt("status", 2); // 默认为NOT_UPLOADED
            long fileVersion = data.optLong("fversion", 0);

            // 验证必要字段
            if (fileId.isEmpty() || fileName.isEmpty() || userId.isEmpty()) {
                Logger.error(TAG, "ClientEvent: missing required fields - fileId=" + fileId + ", fileName=" + fileName + ", userId=" + userId);
                return "ClientEventError: Missing required fields";
            }

            String groupIdString = data.optString("group_id", "");
            // The ids arrive as strings, so "42" becomes 42L, while an empty, non-numeric or
            // out-of-range value becomes null rather than failing the event.
            Long groupId = parseNullableLong(groupIdString);
            String parentIdString = data.optString("parent_id", "");
            Long parentId = parseNullableLong(parentIdString);

            FileSyncData.FileStatus fileStatus = switch (status) {
                case 1 -> FileSyncData.FileStatus.UPLOADING;
                case 0 -> FileSyncData.FileStatus.SUCCESS;
                case 3 -> FileSyncData.FileStatus.FAILED;
                default -> FileSyncData.FileStatus.NOT_UPLOADED;
            };

            // 构建FileSyncData对象
            FileSyncData syncData = new FileSyncData(
                fileId,
                fileName,
                fileType,
                userId,
                updateTime,
                groupId,
                parentId,
                fileStatus,
                isLocalFile,
                localFileId,
                percent,
                textUrl.isEmpty() ? null : textUrl,
                linkId.isEmpty() ? null : linkId,
                fileVersion
            );

            FileUploadManager naviveFileUploadManager = fileUploadManager;

            // 根据事件类型处理不同的生命周期
            if (eventType == null) {
                Logger.warn(TAG, "Unknown event type: " + eventType);
                return "ClientEventError: Unknown event type: " + eventType;
            }
            
            switch (eventType) {
                case EVENT_SYNC_BEGIN:
                    // 上传开始事件
                    naviveFileUploadManager.notifyUploadBegin(syncData);
                    Logger.info(TAG, "Notified upload begin: " + fileName);
                    break;

                // A progress event passes percent twice, inside syncData and as a separate
                // argument; a missing percent is reported as 0.
                case EVENT_SYNC_UPLOADING:
                    // 上传进度事件
                    naviveFileUploadManager.notifyUploadProgress(syncData, percent);
                    break;

                // Success or failure is decided only by status: 0 calls notifyUploadSuccess with
                // the raw url string, which is empty when absent even though syncData holds null.
                // Any other value, including the default 2, calls notifyUploadFailed; status 3,
                // for example, gives the message "Upload failed with status: 3".
                case EVENT_SYNC_END:
                    // 上传结束事件，根据状态判断成功或失败
                    if (status == 0) {
                        // 上传成功
                        naviveFileUploadManager.notifyUploadSuccess(syncData, textUrl);
                        Logger.info(TAG, "Notified upload success: " + fileName);
                    } else {
                        // 上传失败
                        naviveFileUploadManager.notifyUploadFailed(syncData, status, "Upload failed with status: " + status);
                        Logger.info(TAG, "Notified upload failed: " + fileName);
                    }
                    break;

                default:
                    Logger.warn(TAG, "Unknown event type: " + eventType);
                    return "ClientEventError: Unknown event type: " + eventType;
            }

            // This line is reached only after one of the three recognised event types has notified
            // the manager.
            return "Event processed successfully";

        } catch (JSONException e) {
            Logger.exception(TAG, "ClientEvent JSON parsing error", e);
            return "ClientEventError: JSON parsing error: " + e.getMessage();
        } catch (Exception e) {
            Logger.exception(TAG, "ClientEvent processing error", e);
            return "ClientEventError: Processing error: " + e.getMessage();
        }
    }

    /**
     * 处理GetHttpHeader事件，获取HTTP头信息并添加ksosid
     * @param jsonData JSON格式数据
     * @return 包含headers、method、uri的JSON结果
     */
    private String handleGetHttpHeaderEvent(String jsonData) {
        try {
            JSONObject eventData = new JSONObject(jsonData);

            // 提取关键字段
            String uri = eventData.optString("uri", "");
            String method = eventData.optString("method", "");
            JSONObject headersJson = eventData.optJSONObject("headers");

            // 验证必要字段
            if (uri.isEmpty()) {
                Logger.error(TAG, "GetHttpHeader missing uri field");
                return buildErrorJson("Missing uri field");
            }
            if (method.isEmpty()) {
                Logger.error(TAG, "GetHttpHeader missing method field");
                return buildErrorJson("Missing method field");
            }

            // 获取现有headers
            Map<String, String> headers = new LinkedHashMap<>();
            if (headersJson != null) {
                for (Iterator<String> it = headersJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = headersJson.optString(key, "");
                    headers.put(key, value);
                }
            }

            // 通过statusProvider添加ksosid
            IStatusProvider naviveStatusProvider = statusProvider;
            if (naviveStatusProvider != null) {
                // The provider gets the uri and method along with the headers; if it returns null,
                // the copied headers are used unchanged.
                Map<String, String> updatedHeaders = naviveStatusProvider.appendKsosidToHeaders(headers, uri, method);
                if (updatedHeaders != null) {
                    headers = updatedHeaders;
                }
            }

            // 构建返回JSON
            JSONObject result = new JSONObject();
            JSONObject resultHeaders = new JSONObject();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                resultHeaders.put(entry.getKey(), entry.getValue());
            }
            // On success the result is {"headers":{...},"method":...,"uri":...}; failures return
            // {"error": ...} instead, so callers can tell the two apart by key.
            result.put("headers", resultHeaders);
            result.put("method", method);
            result.put("uri", uri);


            return result.toString();

        } catch (JSONException e) {
            Logger.exception(TAG, "GetHttpHeader JSON parsing error", e);
            // JSONException messages can be null; they are replaced by an empty string so the
            // error text never reads "null".
            return buildErrorJson("JSON parsing error: " + (e.getMessage() != null ? e.getMessage() : ""));
        } catch (Exception e) {
            Logger.exception(TAG, "GetHttpHeader processing error", e);
            return buildErrorJson("Event processing error: " + (e.getMessage() != null ? e.getMessage() : ""));
        }
    }

    /**
     * 构建错误JSON响应
     */
    private String buildErrorJson(String errorMessage) {
        // Backslashes are escaped before quotes so that the backslash inserted in front of a quote
        // is not doubled afterwards: a"b becomes a\"b, not a\\"b.
        String escapedId = StringExtensions.replace(errorMessage, "\\", "\\\\");
        escapedId = StringExtensions.replace(escapedId, "\"", "\\\"");
        // Control characters such as newlines and tabs are written as \\uXXXX escapes.
        StringBuilder escaped = new StringBuilder();
        for (char c : escapedId.toCharArray()) {
            if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        // The escaped message is wrapped by hand in the same error shape that
        // handleGetHttpHeaderEvent returns on failure.
        return "{\"error\": \"" + escaped + "\"}";
    }

    /**
     * 转发未知事件给数据追踪器
     */
    private void trackUnknownEvent(String originalData) {
        IDataTracker dataTracker = this.dataTracker;
        // Without a tracker the payload is not even parsed, so malformed JSON for an unknown
        // method leaves no error log.
        if (dataTracker == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(originalData);
            HashMap<String, String> params = new HashMap<>();
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String k = it.next();
                // Nested objects and arrays are flattened to their JSON text, and a JSON null
                // becomes the string "null" through JSONObject.NULL's toString.
                Object v = jsonObject.opt(k);
                params.put(k, v != null ? v.toString() : "");
            }

            // 发送追踪数据
            dataTracker.sendTrack("cloudfile_offline_sdk", params);

        } catch (Throwable e) {
            // Catching Throwable keeps any parse or tracker failure from escaping executeMethod;
            // only the message is logged.
            Logger.error(TAG, "trackUnknownEvent failed: " + e.getMessage());
        }
    }

    /**
     * 在指定WebView执行JavaScript
     */
    private void executeJavaScript(WebView webView, String script, String webViewId) {
        // WebView methods must run on the view's UI thread, so the script is posted there and this
        // method returns before it runs.
        webView.post(() -> {
            try {
                // The null callback discards the script's return value.
                webView.evaluateJavascript(script, null);
            } catch (Throwable t) {
                Logger.exception(TAG, "JavaScript execution failed - id: " + webViewId, t);
            }
        });
    }

    /**
     * 安全地将数字字符串转换为Long
     * @param numStr 数字字符串
     * @return 转换成功返回Long对象，失败或为空返回null
     */
    private Long parseNullableLong(String numStr) {
        // numStr comes from optString with an empty default, so it is never null here; only the
        // empty case needs this early return.
        if (numStr.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(numStr);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field as the only instance, and the
         * class declares no members.
         */
        private Companion() {
        }
    }
}
