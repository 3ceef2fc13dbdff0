/*
 * Answers intercepted WebView requests on /ipc/ paths. For /ipc/localfile requests it reads a file
 * from disk. All other calls go as a JSON envelope to OfflineNative.invoke. The request body
 * travels encoded in the x-request-body header. handleIpcRequest decodes it, normalizes upload
 * fields, lets IpcInjectScriptBody fill defaults, builds the envelope with buildInvokeRequest, and
 * wraps the native reply in a JSON response with CORS headers. Errors in the invoke path are
 * logged and become a null return. The localfile path always answers with a JSON body, including
 * for errors. Replies over the size threshold are streamed through StringEncodingInputStream
 * instead of being encoded into one array.
 */
package cn.norvavio.longofflinejni.offlineCore

import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import cn.norvavio.longofflinejni.LongOfflineWrapper
import cn.norvavio.longofflinejni.jni.OfflineNative
import cn.norvavio.longofflinejni.utils.MimeTypeUtilsKt.getMimeTypeByExtension
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Logger3

/**
 * Holds no mutable state; every member is a constant or a function of its arguments.
 */
object IpcRequestHandler {

    private const val TAG = "IpcRequestHandler"
    private const val WEBVIEW_ID_FIELD = "webview_id"
    private const val REQUEST_BODY_HEADER = "x-request-body"
    /**
     * Compared with String.length, which counts UTF-16 chars rather than encoded bytes.
     */
    private const val LARGE_RESPONSE_THRESHOLD = 512 * 1024 // 512KB
    private const val LOG_MAX_LENGTH = 500

    /**
     * 处理 IPC 请求
     * @param request WebResourceRequest
     * @param urlWithoutQuery 请求 URL
     * @param webViewId WebView ID，可为 null
     * @param cacheKey WebView 缓存 key，可为 null
     * @return WebResourceResponse，失败时为 null
     */
    fun handleIpcRequest(
        request: WebResourceRequest,
        urlWithoutQuery: String,
        webViewId: String?,
        cacheKey: String? = null
    ): WebResourceResponse? {
        // 拦截 localfile 请求
        if (urlWithoutQuery.contains("/ipc/localfile")) {
            // Checked before the try block and by substring, so any URL containing /ipc/localfile
            // is routed here and never reaches the native call.
            return handleLocalFileRequest(request, urlWithoutQuery)
        }

        try {
            Logger3.info(TAG, "[handleIpcRequest] ${request.method} $urlWithoutQuery")
            
            // 打印 headers（x-request-body 解码后截断）
            logRequestHeaders(request)

            // 去除查询参数
            val url = urlWithoutQuery.substringBefore("?")
            
            // 提取请求体
            val requestBodyJson = extractRequestBodyJson(request)
            // A missing or unparsable body header still gets the request forwarded, with an empty
            // body object.
            val body = requestBodyJson ?: JSONObject()
            
            // 处理 multipart/form-data（文件上传）
            val contentType = request.requestHeaders["content-type"] 
                ?: request.requestHeaders["Content-Type"] 
                ?: ""
            val isAttachUpload = urlWithoutQuery.contains("/ipc/attachment.upload")
            val isThumbnailSave = urlWithoutQuery.contains("/ipc/thumbnail.save")
            
            // 检测 multipart/form-data 格式的请求（包括 attachment.upload 和 thumbnail.save）
            val isMultipartRequest = contentType.contains("multipart/form-data") || 
                ((isAttachUpload || isThumbnailSave) && body.has("blob"))
            
            // True when the content type says multipart, or when the upload or thumbnail endpoints
            // carry a blob field even without that header.
            if (isMultipartRequest) {
                processMultipartBody(body)
            }
            
            // 设置 file_type 默认值
            if (url.contains("/ipc/info.read")) {
                // file_type defaults to "n" only when the key is absent; a value the page sent is
                // kept.
                try {
                    if (!body.has("file_type")) {
                        body.put("file_type", "n")
                    }
                } catch (_: Exception) {}
            }

            // 填充缺失字段
            IpcInjectScriptBody.INSTANCE.fillMissingFields(url, body, cacheKey, webViewId)
            // 构建并发送请求
            val ipcReq = buildInvokeRequest(url, request.method, request.requestHeaders, body, webViewId)
            // The native layer takes the whole envelope as one JSON string and returns the reply
            // text.
            val responseText = OfflineNative.invoke(ipcReq.toString())
            
            // A null or empty native reply leaves the caller with null instead of an empty JSON
            // response.
            if (!responseText.isNullOrEmpty()) {
                Logger3.info(TAG, "[handleIpcRequest] Response(${responseText.length}): ${responseText.take(LOG_MAX_LENGTH)}")

                // 特殊处理 doc_data.read
                if (urlWithoutQuery.contains("/ipc/doc_data.read")) {
                    // doc_data.read replies pass through handleDocDataReadResponse so an empty
                    // result gets a default document.
                    return createJsonResponse(handleDocDataReadResponse(responseText))
                }

                return createJsonResponse(responseText)
            }

            Logger3.warn(TAG, "[handleIpcRequest] IPC 请求返回空响应")
            return null
        } catch (e: Exception) {
            Logger3.error(TAG, "[handleIpcRequest] IPC 请求处理异常: $urlWithoutQuery", e)
            return null
        }
    }

    /**
     * 安全地打印请求 headers
     */
    private fun logRequestHeaders(request: WebResourceRequest) {
        // Only the body header is decoded, for the log; decoded text is cut to LOG_MAX_LENGTH
        // chars and a value that fails to decode is logged as sent.
        val safeHeaders = JSONObject().apply {
            request.requestHeaders.forEach { (key, value) ->
                if (key == REQUEST_BODY_HEADER) {
                    try {
                        val decoded = String(
                            android.util.Base64.decode(value, android.util.Base64.DEFAULT),
                            Charsets.UTF_8
                        )
                        put(key, decoded.take(LOG_MAX_LENGTH))
                    } catch (e: Exception) {
                        put(key, value)
                    }
                } else {
                    put(key, value)
                }
            }
        }
        Logger3.info(TAG, "[handleIpcRequest] Headers: $safeHeaders")
    }

    /**
     * 提取请求体 JSON（从 x-request-body header）
     */
    private fun extractRequestBodyJson(request: WebResourceRequest): JSONObject? {
        // Looked up by the exact lowercase key.
        val headerValue = request.requestHeaders[REQUEST_BODY_HEADER]
        if (headerValue.isNullOrEmpty()) {
            Logger3.warn(TAG, "[extractRequestBodyJson] $REQUEST_BODY_HEADER header 不存在")
            return null
        }
        return IpcInjectScriptBody.INSTANCE.parseEncodedRequestBody(headerValue)
    }

    /**
     * 处理 multipart/form-data 请求体
     */
    private fun processMultipartBody(body: JSONObject) {
        try {
            // 处理 Blob 字段 - Base64 解码为 buffer 数组
            if (body.has("blob")) {
                // The blob is replaced by a JSON array of unsigned byte values. Example: bytes
                // 0x01 0xFF become [1,255], because the mask turns the signed -1 into 255.
                val blobBase64 = body.optString("blob")
                if (blobBase64.isNotEmpty()) {
                    try {
                        val decodedData = android.util.Base64.decode(blobBase64, android.util.Base64.DEFAULT)
                        val bufferArray = JSONArray()
                        decodedData.forEach { byte ->
                            bufferArray.put(byte.toInt() and 0xFF)
                        }
                        body.put("buffer", bufferArray)
                        // Removed only after a successful decode; on failure the blob stays and no
                        // buffer is added.
                        body.remove("blob")
                    } catch (e: Exception) {
                        Logger3.error(TAG, "[processMultipartBody] Base64 解码失败", e)
                    }
                }
            }

            // 类型转换
            if (body.has("storage_version")) {
                val sv = body.optString("storage_version")
                // Example: "3" becomes 3, and "abc" or "" becomes 0. optString also turns a
                // numeric 3 into "3", so numbers pass through unchanged.
                body.put("storage_version", sv.toIntOrNull(10) ?: 0)
            }
            if (body.has("multipart_upload")) {
                val mu = body.optString("multipart_upload")
                // Becomes true for the string "true" or a boolean true, and false for anything
                // else.
                body.put("multipart_upload", mu == "true" || body.optBoolean("multipart_upload"))
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "[processMultipartBody] 处理失败", e)
        }
    }

    /**
     * 构建 invoke 请求
     */
    internal fun buildInvokeRequest(
        url: String,
        method: String,
        headers: Map<String, String>,
        body: JSONObject,
        webViewId: String?
    ): JSONObject {
        // Envelope shape: {url, method, headers, body}. The body object is placed by reference, so
        // all edits to it are made before this call.
        val req = JSONObject()

        // 补全为空的 webview_id
        fillMissingWebViewId(body, webViewId)

        req.put("url", url)
        req.put("method", method)

        // 转换 headers 为 JSON，排除 REQUEST_BODY_HEADER
        val headersJson = JSONObject()
        // The encoded body header is dropped here case-insensitively, so the body reaches the
        // native side once, in the body field.
        headers.forEach { (key, value) ->
            if (!key.equals(REQUEST_BODY_HEADER, ignoreCase = true)) {
                headersJson.put(key, value)
            }
        }
        req.put("headers", headersJson)
        req.put("body", body)

        return req
    }

    /**
     * 填充为空的 webview_id 字段
     */
    private fun fillMissingWebViewId(body: JSONObject, webViewId: String?) {
        // Only a webview_id key that is present but empty is filled; a body with no such key is
        // left without one, and a null or empty webViewId changes nothing.
        if (webViewId.isNullOrEmpty()) return

        if (body.has(WEBVIEW_ID_FIELD)) {
            val wv = body.optString(WEBVIEW_ID_FIELD)
            if (wv.isEmpty()) {
                body.put(WEBVIEW_ID_FIELD, webViewId)
                Logger3.info(TAG, "[handleIpcRequest] Filled missing webview_id: $webViewId")
            }
        }
    }

    /**
     * 处理 doc_data.read 响应，确保返回正确的默认结构
     */
    private fun handleDocDataReadResponse(responseText: String): String {
        // A missing or empty result is replaced with a default document serialized as a string,
        // not a nested object. A reply that is not a JSON object is returned unchanged.
        return try {
            val respObj = JSONObject(responseText)
            var result = respObj.optString("result")
            if (result.isEmpty()) {
                val fallback = JSONObject().apply {
                    put("schemaVersion", 8)
                    put("content", JSONArray())
                }
                result = fallback.toString()
                respObj.put("result", result)
                respObj.toString()
            } else {
                responseText
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "[handleDocDataReadResponse] 处理响应失败", e)
            responseText
        }
    }

    /**
     * 处理 localfile 请求
     */
    private fun handleLocalFileRequest(request: WebResourceRequest, urlWithoutQuery: String): WebResourceResponse {
        try {
            Logger3.info(TAG, "[handleLocalFileRequest] 处理本地文件读取: $urlWithoutQuery")
            val requestBodyJson = extractRequestBodyJson(request)
            // The path comes from the decoded body; a missing header, body or path field all end
            // up as the empty-path error.
            val filePath = requestBodyJson?.optString("path", "") ?: ""

            if (filePath.isEmpty()) {
                Logger3.warn(TAG, "[handleLocalFileRequest] 文件路径为空")
                return createJsonResponse("""{"code":-1,"error":"File path is empty"}""")
            }

            Logger3.info(TAG, "[handleLocalFileRequest] 读取文件: $filePath")
            // Only files inside the app's files directory are served, as for /ipc/localfile on the
            // workspace host; ".." and symbolic links are resolved before the check.
            val file = File(filePath).canonicalFile
            val root = LongOfflineWrapper.getInstance()?.appContext?.filesDir?.canonicalFile
            // When the wrapper or its context is unavailable, root is null and every path is
            // refused.
            if (root == null || !file.toPath().startsWith(root.toPath())) {
                return createJsonResponse("""{"code":-1,"error":"Forbidden"}""")
            }
            // Directories and missing paths get the same not-found reply.
            if (!file.exists() || !file.isFile) {
                Logger3.warn(TAG, "[handleLocalFileRequest] 文件不存在: $filePath")
                return createJsonResponse("""{"code":-1,"error":"File not found"}""")
            }

            val fileData = file.readBytes()
            // The MIME type comes from the extension of the path as sent, not the resolved file.
            val contentType = getMimeTypeByExtension(filePath)
            return createWebResourceResponseFromBytes(fileData, contentType, null)
        } catch (e: Throwable) {
            Logger3.error(TAG, "[handleLocalFileRequest] 读取文件失败", e)
            // Catches any Throwable, so an out-of-memory error while reading also becomes a JSON
            // reply. quote() keeps the message valid JSON, and a null message is sent as "null".
            return createJsonResponse("""{"code":-1,"error":${JSONObject.quote(e.message.toString())}}""")
        }
    }

    /**
     * 创建字节流响应
     */
    private fun createWebResourceResponseFromBytes(
        data: ByteArray,
        contentType: String,
        extraHeaders: Map<String, String>? = null
    ): WebResourceResponse {
        // Content-Length is the byte count of the data; extra headers are added after the defaults
        // and replace them on the same key.
        val headers = linkedMapOf(
            "Content-Type" to contentType,
            "Cache-Control" to "no-cache",
            "Content-Length" to data.size.toString()
        )
        if (extraHeaders != null) {
            headers.putAll(extraHeaders)
        }
        // No charset is given, since the bytes may be binary file content.
        return WebResourceResponse(
            contentType, null, 200, "OK", headers, ByteArrayInputStream(data)
        )
    }

    /**
     * 创建 JSON 响应，带 CORS 头
     */
    private fun createJsonResponse(responseText: String): WebResourceResponse {
        val headers = linkedMapOf(
            "Content-Type" to "application/json",
            "Cache-Control" to "no-cache",
            "Access-Control-Allow-Origin" to "*",
            "Access-Control-Allow-Methods" to "GET, POST, OPTIONS",
            "Access-Control-Allow-Headers" to "Content-Type"
        )

        // Example: a 600,000-char reply exceeds 524,288 and is streamed; a shorter one is encoded
        // in full at once.
        val inputStream: InputStream = if (responseText.length > LARGE_RESPONSE_THRESHOLD) {
            StringEncodingInputStream(responseText)
        } else {
            ByteArrayInputStream(responseText.toByteArray(Charsets.UTF_8))
        }

        return WebResourceResponse(
            "application/json", "utf-8", 200, "OK",
            headers, inputStream
        )
    }

    /**
     * 流式字符串编码输入流（用于大响应）
     */
    class StringEncodingInputStream(
        private val source: String,
        private val chunkChars: Int = 4096
    ) : InputStream() {
        /**
         * charPos is the next char of source still to encode, and bytePos is the read position
         * inside the current encoded chunk.
         */
        private var charPos = 0
        private var bytePos = 0
        private var chunk: ByteArray = EMPTY

        private fun loadNextChunk(): Boolean {
            if (charPos >= source.length) return false
            var end = minOf(charPos + chunkChars, source.length)
            // A surrogate pair is never split across chunks. Example: with 4096-char chunks and a
            // high surrogate at index 4095, the chunk ends at 4095, and the pair is encoded
            // together next time instead of as two replacement characters.
            if (end < source.length && Character.isHighSurrogate(source[end - 1])) end--
            chunk = source.substring(charPos, end).toByteArray(Charsets.UTF_8)
            bytePos = 0
            charPos = end
            return true
        }

        override fun read(): Int {
            // The initial empty chunk makes the first read load a chunk; -1 is returned only after
            // all of source is consumed.
            if (bytePos >= chunk.size && !loadNextChunk()) return -1
            return chunk[bytePos++].toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (len == 0) return 0
            if (bytePos >= chunk.size && !loadNextChunk()) return -1
            // At most the rest of the current chunk is copied, so a read may return fewer than len
            // bytes, which the InputStream contract allows.
            val n = minOf(len, chunk.size - bytePos)
            System.arraycopy(chunk, bytePos, b, off, n)
            bytePos += n
            return n
        }

        companion object {
            /**
             * A shared empty array so no chunk is encoded before the first read.
             */
            private val EMPTY = ByteArray(0)
        }
    }
}
