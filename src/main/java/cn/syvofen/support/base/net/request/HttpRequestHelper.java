/*
 * Static factories that turn a flat argument list into a built HttpRequest, DownloadFileRequest or
 * UploadFileRequest. Each public method passes a method code to a private helper: the get*
 * factories pass 0 and the post* factories pass 1. The helper starts a fresh Builder through a
 * two-argument overload that sets only the URL and method, then chains the remaining setters, and
 * the public method calls build() last. Every call creates its own Builder, so no state is shared
 * between calls.
 */
package cn.syvofen.support.base.net.request;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.response.ResponseCallback;
import cn.syvofen.support.base.net.response.UploadCallback;

import java.util.Map;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
public final class HttpRequestHelper {

    private HttpRequestHelper() {
    }

    /**
     * 添加一些公共的属性
     *
     */
    private static <T> HttpRequest.Builder addBaseHttpRequest(String url, int method, String tag, boolean isUrgent, ConnectionConfig connectionConfig, ResponseCallback<T> callback) {
        // Uses the two-argument overload for URL and method, then adds the tag, urgency, callback
        // and connection config that every plain HttpRequest factory needs. Headers, form params
        // and bodies are left for the caller to chain.
        return addBaseHttpRequest(url, method)
                .setTag(tag)
                .setUrgent(isUrgent)
                .setCallback(callback)
                .setConnectionConfig(connectionConfig);
    }

    private static DownloadFileRequest.Builder addDownloadFileRequest(String url, int method, Map<String, String> headers, Map<String, String> formParams, String saveFileDir, String saveFileName, String tag, boolean isUrgent, boolean useBrokenPoint, NetFlowControlTag netFlowControlTag, ConnectionConfig connectionConfig, DownloadCallback callback) {
        // Copies every argument onto a new download builder, including the resume flag and the
        // NetFlowControlTag, but stops short of build() so both download factories can share it
        // with different method codes.
        return addDownloadFileRequest(url, method)
                .addHeaders(headers)
                .addFormParams(formParams)
                .setTag(tag)
                .setUrgent(isUrgent)
                .setSaveFileDir(saveFileDir)
                .setSaveFileName(saveFileName)
                .setUseBrokenPoint(useBrokenPoint)
                .setDownloadCallback(callback)
                .setConnectionConfig(connectionConfig)
                .setNetFlowControlTag(netFlowControlTag);
    }

    private static UploadFileRequest.Builder addUploadFileRequest(String url, int method, Map<String, String> headers, Map<String, String> formParams, String fileFormName, String filePath, String serverFileName, String tag, boolean isUrgent, ConnectionConfig connectionConfig, UploadCallback callback) {
        // The form-name argument goes into setInterfaceName and the server-side name into
        // setDestFileName. The builder is returned unbuilt.
        return addUploadFileRequest(url, method)
                .addHeaders(headers)
                .addFormParams(formParams)
                .setInterfaceName(fileFormName)
                .setLocalFilePath(filePath)
                .setDestFileName(serverFileName)
                .setTag(tag)
                .setCallback(callback)
                .setConnectionConfig(connectionConfig)
                .setUrgent(isUrgent);
    }

    public static DownloadFileRequest getDownloadFileRequest(String url, Map<String, String> headers, Map<String, String> formParams, String saveFileDir, String saveFileName, String tag, boolean isUrgent, boolean useBrokenPoint, NetFlowControlTag netFlowControlTag, ConnectionConfig connectionConfig, DownloadCallback callback) {
        // Passes method code 0, which is the only difference from postDownloadFileRequest.
        return addDownloadFileRequest(url, 0, headers, formParams, saveFileDir, saveFileName, tag, isUrgent, useBrokenPoint, netFlowControlTag, connectionConfig, callback).build();
    }

    public static <T> HttpRequest getHttpRequest(String url, Map<String, String> headers, Map<String, String> formParams, boolean isUrgent, String tag, ConnectionConfig connectionConfig, ResponseCallback<T> callback) {
        // Headers and form params are chained after the common fields. Unlike the post overloads,
        // this one takes no body argument.
        return addBaseHttpRequest(url, 0, tag, isUrgent, connectionConfig, callback)
                .addHeaders(headers)
                .addFormParams(formParams)
                .build();
    }

    public static DownloadFileRequest postDownloadFileRequest(String url, Map<String, String> headers, Map<String, String> formParams, String saveFileDir, String saveFileName, String tag, boolean isUrgent, boolean useBrokenPoint, NetFlowControlTag netFlowControlTag, ConnectionConfig connectionConfig, DownloadCallback callback) {
        // Same as getDownloadFileRequest except for method code 1.
        return addDownloadFileRequest(url, 1, headers, formParams, saveFileDir, saveFileName, tag, isUrgent, useBrokenPoint, netFlowControlTag, connectionConfig, callback).build();
    }

    public static <T> HttpRequest postHttpRequest(String url, Map<String, String> headers, Map<String, String> formParams, String paramJson, byte[] paramBytes, boolean isUrgent, String tag, ConnectionConfig connectionConfig, ResponseCallback<T> callback) {
        // The three postHttpRequest overloads differ only in which body setters they call: this
        // one calls both setParamJson and setParamBytes, the one taking only paramJson calls
        // setParamJson, and the shortest calls neither.
        return addBaseHttpRequest(url, 1, tag, isUrgent, connectionConfig, callback)
                .addHeaders(headers)
                .addFormParams(formParams)
                .setParamJson(paramJson)
                .setParamBytes(paramBytes)
                .build();
    }

    public static UploadFileRequest postUploadFileRequest(String url, Map<String, String> headers, Map<String, String> formParams, String fileFormName, String filePath, String serverFileName, String tag, boolean isUrgent, ConnectionConfig connectionConfig, UploadCallback callback) {
        // Builds straight from postUploadFileRequestBuild, so both produce the same settings for
        // the same arguments.
        return postUploadFileRequestBuild(url, headers, formParams, fileFormName, filePath, serverFileName, tag, isUrgent, connectionConfig, callback).build();
    }

    public static UploadFileRequest.Builder postUploadFileRequestBuild(String url, Map<String, String> headers, Map<String, String> formParams, String fileFormName, String filePath, String serverFileName, String tag, boolean isUrgent, ConnectionConfig connectionConfig, UploadCallback callback) {
        // Returns the Builder unbuilt so a caller can still add what this argument list lacks,
        // such as setFileBytes, setInputStream or setUseMultiPart, before calling build().
        return addUploadFileRequest(url, 1, headers, formParams, fileFormName, filePath, serverFileName, tag, isUrgent, connectionConfig, callback);
    }

    private static HttpRequest.Builder addBaseHttpRequest(String url, int method) {
        return new HttpRequest.Builder()
                .setUrl(url)
                .setRequestMethod(method);
    }

    public static <T> HttpRequest postHttpRequest(String url, Map<String, String> headers, Map<String, String> formParams, String paramJson, boolean isUrgent, String tag, ConnectionConfig connectionConfig, ResponseCallback<T> callback) {
        return addBaseHttpRequest(url, 1, tag, isUrgent, connectionConfig, callback)
                .addHeaders(headers)
                .addFormParams(formParams)
                .setParamJson(paramJson)
                .build();
    }

    public static <T> HttpRequest postHttpRequest(String url, Map<String, String> headers, Map<String, String> formParams, boolean isUrgent, String tag, ConnectionConfig connectionConfig, ResponseCallback<T> callback) {
        return addBaseHttpRequest(url, 1, tag, isUrgent, connectionConfig, callback)
                .addHeaders(headers)
                .addFormParams(formParams)
                .build();
    }

    /**
     * Upload counterpart of the two-argument addBaseHttpRequest; the long addUploadFileRequest
     * overload starts from it.
     */
    private static UploadFileRequest.Builder addUploadFileRequest(String url, int method) {
        return new UploadFileRequest.Builder()
                .setUrl(url)
                .setRequestMethod(method);
    }

    /**
     * Download counterpart of the two-argument addBaseHttpRequest; the long addDownloadFileRequest
     * overload starts from it.
     */
    private static DownloadFileRequest.Builder addDownloadFileRequest(String url, int method) {
        return new DownloadFileRequest.Builder()
                .setUrl(url)
                .setRequestMethod(method);
    }
}
