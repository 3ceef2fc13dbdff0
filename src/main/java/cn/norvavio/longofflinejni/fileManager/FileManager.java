/*
 * Wraps the native offline-document calls and turns their JSON string replies into Java values: a
 * JSONObject for document creation, OfflineFile objects for lookups by file id and by user, and a
 * bare file id for a link id. Every method catches any Throwable, logs it under TAG and returns a
 * fallback instead of throwing. The fallbacks are an error JSON, a not-found or error OfflineFile,
 * an empty list, or null. Missing JSON keys are filled with defaults rather than rejected.
 */
package cn.norvavio.longofflinejni.fileManager;

import cn.norvavio.longofflinejni.jni.OfflineNative;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.EmptyList;
import unnamed.Logger;

/**
 * 文件管理。
 */
public final class FileManager {

    private static final String TAG = "OfflineFileManager";
    public static final FileManager INSTANCE = new FileManager();

    private FileManager() {
    }

    /**
     * 创建 OfflineDoc
     */
    public static JSONObject createOfflineDoc(String url, String fileId, String userId) {
        try {
            // A null or empty reply is reported as {"code":-1,"error":"Empty result from native
            // layer"}, not as an empty object.
            String result = OfflineNative.createOfflineDoc(url, fileId, userId);
            if (result == null || result.isEmpty()) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("code", -1);
                errorResult.put("error", "Empty result from native layer");
                return errorResult;
            }

            // Malformed JSON throws here and lands in the catch below, so the caller gets code -1
            // with "Exception: " plus the parser message.
            JSONObject json = new JSONObject(result);
            return json;
        } catch (Throwable th) {
            Logger.error(TAG, "createOfflineDoc failed: " + url, th);
            // The error object is built inside its own try, so a failure while reporting the first
            // failure still ends in a return.
            try {
                JSONObject errorResult = new JSONObject();
                errorResult.put("code", -1);
                errorResult.put("error", "Exception: " + th.getMessage());
                return errorResult;
            } catch (Throwable jsonEx) {
                Logger.error(TAG, "createOfflineDoc JSON error", jsonEx);
                // This is the last fallback, so callers can get an object with no "code" key at
                // all.
                return new JSONObject();
            }
        }
    }

    /**
     * 根据 fileId 获取文档信息
     *
     * @param fileId 文件ID
     * @return OfflineFile 对象，失败时返回错误状态的对象
     */
    public static OfflineFile getDocumentByFileId(String fileId) {
        try {
            // An empty reply means the document does not exist, which gives a not-found file
            // rather than an error file.
            String jsonString = OfflineNative.getDocumentByFileId(fileId);
            if (jsonString == null || jsonString.isEmpty()) {
                return OfflineFile.Companion.createNotFoundFile(fileId);
            }
            JSONObject json = new JSONObject(jsonString);
            // When the reply has no file_id, the id that was asked for is kept, so the result
            // still refers to it.
            String docFileId = json.optString("file_id", fileId);
            String fileName = json.optString("file_name", "");
            String fileType = json.optString("file_type", "");
            String userId = json.optString("user_id", "");
            // The JSON "url" value is passed as the sixth constructor argument.
            String type = json.optString("url", "");
            // A missing update_time becomes the current clock time, so two reads of the same
            // record can differ.
            long updateTime = json.optLong("update_time", System.currentTimeMillis());
            String groupId = json.optString("group_id", "");
            String parentId = json.optString("parent_id", "");
            String localFileId = json.optString("local_file_id", "");
            int status = json.optInt("status", 0);
            boolean isLocalFile = json.optBoolean("is_local_file", false);

            return new OfflineFile(
                    docFileId, localFileId, fileName, fileType, userId, type, updateTime, groupId, parentId, status, isLocalFile
            );
        } catch (Throwable th) {
            // Parse and native failures both end here; a null exception message is passed on as
            // "".
            Logger.error(TAG, "getDocumentByFileId failed: " + fileId, th);
            // 失败时返回一个带错误信息的 OfflineFile 对象
            return OfflineFile.Companion.createErrorFile(fileId, th.getMessage() != null ? th.getMessage() : "");
        }
    }

    /**
     * 获取本地文件列表
     *
     * @return 离线文件列表，解析失败时返回空列表
     */
    @SuppressWarnings("unchecked")
    public static List<OfflineFile> getLocalFiles(String userId) {
        // A read-only Kotlin empty list is shared by all three failure paths, so only the success
        // path returns a list the caller can modify.
        List<OfflineFile> emptyList = (List<OfflineFile>) (List<?>) EmptyList.INSTANCE;
        try {
            // A null userId is sent to the native layer as "".
            String jsonString = OfflineNative.getLocalFiles(userId != null ? userId : "");
            if (jsonString == null || jsonString.isEmpty()) {
                return emptyList;
            }
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                List<OfflineFile> fileList = new ArrayList<>();
                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                    // getJSONObject throws on any element that is not an object, so one bad entry
                    // discards the whole list, including entries already parsed.
                    JSONObject json = jsonArray.getJSONObject(i);
                    String fileId = json.optString("file_id", "");
                    String fileName = json.optString("file_name", "");
                    String fileType = json.optString("file_type", "");
                    String userIdValue = json.optString("user_id", "");
                    String type = json.optString("url", "");
                    // Each entry is mapped the same way as in getDocumentByFileId, except that a
                    // missing file_id becomes "".
                    long updateTime = json.optLong("update_time", System.currentTimeMillis());
                    String groupId = json.optString("group_id", "");
                    String parentId = json.optString("parent_id", "");
                    String localFileId = json.optString("local_file_id", "");
                    int status = json.optInt("status", 0);
                    boolean isLocalFile = json.optBoolean("is_local_file", false);

                    fileList.add(new OfflineFile(
                            fileId, localFileId, fileName, fileType, userIdValue, type, updateTime, groupId, parentId, status, isLocalFile
                    ));
                }
                return fileList;
            } catch (Throwable parseEx) {
                Logger.error(TAG, "getLocalFiles parse failed", parseEx);
                return emptyList;
            }
        } catch (Throwable th) {
            Logger.error(TAG, "getLocalFiles failed", th);
            return emptyList;
        }
    }

    /**
     * 根据 linkId 获取 fileId
     *
     * @param linkId 链接ID
     * @return fileId，如果查询失败或不存在则返回 null
     */
    public static String fileIdByLinkId(String linkId) {
        try {
            String jsonString = OfflineNative.getDocumentByLinkId(linkId);
            // Replies that do not start with "{", such as arrays, plain text or JSON with leading
            // whitespace, are treated as not found without being parsed.
            if (jsonString == null || jsonString.isEmpty() || !jsonString.startsWith("{")) {
                return null;
            }
            
            JSONObject json = new JSONObject(jsonString);
            String fileId = json.optString("file_id");
            // optString returns "" for a missing key, and that is turned into null so callers have
            // a single "no id" value.
            return !fileId.isEmpty() ? fileId : null;
        } catch (Throwable th) {
            Logger.error(TAG, "fileIdByLinkId failed: " + linkId, th);
            return null;
        }
    }
}
