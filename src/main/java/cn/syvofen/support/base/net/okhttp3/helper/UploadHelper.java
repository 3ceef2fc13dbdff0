/*
 * Builds OkHttp requests for uploads and interprets their responses. buildRequest picks the body
 * shape from the request's flags: a raw body from bytes, a stream or a local file, a multipart
 * form, or an UploadBlockRequestBody. Some of these bodies are wrapped in UploadRequestBody
 * together with the callback. Headers and tags are added after the body, and dealResponse maps the
 * outcome to a code, notifies the callback and always closes the response.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.text.TextUtils;

import cn.syvofen.support.base.net.bean.UploadFileParam;
import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.okhttp3.StreamRequestBody;
import cn.syvofen.support.base.net.okhttp3.UploadBlockRequestBody;
import cn.syvofen.support.base.net.okhttp3.UploadRequestBody;
import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.response.UploadCallback;
import cn.syvofen.support.base.net.util.MediaTypeUtil;
import cn.syvofen.support.base.utils.KIO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.ArrayUtils;

public class UploadHelper extends BaseRequestHelper {
    /**
     * Block uploads are sent as application/octet-stream; if parsing that type throws
     * IllegalArgumentException, the body is built with a null media type instead.
     */
    private UploadBlockRequestBody buildBlockBody(UploadFileRequest request) {
        MediaType type;
        try {
            type = ArrayUtils.toMediaType("application/octet-stream");
        } catch (IllegalArgumentException e) {
            type = null;
        }

        UploadBlockRequestBody requestBody =  new UploadBlockRequestBody(request, type);
        return requestBody;
    }

    /**
     * 构建MultipartFormBody
     */
    private MultipartBody buildMultipartBody(UploadFileRequest request) {
        // Plain params become form fields without a file name or media type.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        Map<String, String> params = request.getParams();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                MultipartBody.Part part = MultipartBody.Part.createFormData(key, null,
                        RequestBody.Companion.create(value, null));
                multipartBuilder.addPart(part);
            }
        }

        // A non-empty file list adds one part per file, named by its interface name and file name,
        // with a media type guessed from the path; otherwise a single part is built from the
        // request itself.
        List<UploadFileParam> uploadFileParams = request.getUploadFilesList();
        if (uploadFileParams != null && !uploadFileParams.isEmpty()) {
            for (UploadFileParam file : uploadFileParams) {
                String key = file.getInterfaceName();
                File uploadFile = file.getFile();
                String mediaTypeValue = MediaTypeUtil.fetchFileMediaType(uploadFile.getPath());
                MediaType mediaType = ArrayUtils.toMediaTypeOrNull(mediaTypeValue);
                RequestBody fileBody = RequestBody.create(uploadFile, mediaType);

                multipartBuilder.addFormDataPart(key, uploadFile.getName(), fileBody);
            }
        } else {
            String key = request.getInterfaceName();
            String destFileName = request.getDestFileName();
            // Without an explicit destination name, the local file's name is used only if the path
            // exists as a regular file; otherwise the part's file name stays as given, possibly
            // empty or null.
            if (TextUtils.isEmpty(destFileName)) {
                String localFilePath = request.getLocalFilePath();
                if (!TextUtils.isEmpty(localFilePath)) {
                    File uploadFile = request.getFileCreator().newFile(localFilePath);
                    if (uploadFile.isFile()) {
                        destFileName = uploadFile.getName();
                    }
                }
            }
            multipartBuilder.addFormDataPart(key, destFileName, buildRequestBody(request));
        }

        return multipartBuilder.build();
    }

    /**
     * 构建PostBody
     */
    private RequestBody buildRequestBody(UploadFileRequest request) {
        MediaType mediaType = getMediaType(request);

        // Sources are checked in a fixed priority: in-memory bytes first, then a stream with the
        // caller-given length, then the file at the local path.
        if (request.getFileBytes() != null) {
            return RequestBody.create(mediaType, request.getFileBytes());
        } else if (request.getInputStream() != null) {
            return new StreamRequestBody(mediaType, request.getStreamLength(), request.getInputStream());
        } else {
            return RequestBody.create(mediaType,
                    request.getFileCreator().newFile(request.getLocalFilePath()));
        }
    }

    private MediaType getMediaType(UploadFileRequest request) {
        // An explicit content type wins; otherwise the type is guessed from the local file path.
        String contentType = request.getContentType();
        if (TextUtils.isEmpty(contentType)) {
            contentType = MediaTypeUtil.fetchFileMediaType(request.getLocalFilePath());
        }

        MediaType mediaType = ArrayUtils.toMediaTypeOrNull(contentType);

        return mediaType;
    }

    public Request buildRequest(UploadFileRequest request) {
        Request.Builder builder = new Request.Builder();
        builder.url(request.getUrl());

        boolean isUseBlock = request.isUseBlock();
        UploadCallback callback = request.getCallback();
        // Method code 2 means PUT, which is always wrapped with the callback whether or not one is
        // set; every other code is sent as POST.
        if (request.getRequestMethod() == 2) {
            RequestBody u = request.isMultiPart() ? buildMultipartBody(request) : buildRequestBody(request);
            builder.method("PUT",
                    new UploadRequestBody(u, callback, request));
        } else {
            RequestBody u;
            // For POST, usePostFile sends the raw body; otherwise block mode selects the block
            // body, and the default is a multipart form.
            if (request.isUsePostFile()) {
                u = buildRequestBody(request);
            } else {
                if (!isUseBlock) {
                    u = buildMultipartBody(request);
                } else {
                    u = buildBlockBody(request);
                }
            }

            // Block bodies are never wrapped, even when a callback is present.
            if (callback != null && !isUseBlock) {
                builder.method("POST",
                        new UploadRequestBody(u, callback, request));
            } else {
                builder.method("POST", u);
            }
        }

        addHeadsToRequest(request, builder);

        if (request.getNetMonitorTag() != null) {
            builder.tag(NetMonitorTag.class, request.getNetMonitorTag());
        }
        if (request.getNetFlowControlTag() != null) {
            builder.tag(NetFlowControlTag.class, request.getNetFlowControlTag());
        }

        return builder.build();
    }

    /**
     * Returns the same result code it stores in the wrapper: 3 for a missing response or body
     * (with status set to -1), 1 for a 2xx status, or the mapped code otherwise. When a callback
     * is given, the matching callback method runs before the method returns.
     */
    public int dealResponse(
            final UploadFileRequest request,
            Response response,
            OkHttpResponseWrapper okHttpResponseWrapper,
            UploadCallback callback) throws IOException {
        try {
            if (response == null || response.body() == null) {
                okHttpResponseWrapper.setResultCode(3);
                okHttpResponseWrapper.setNetCode(-1);

                if (callback != null) {
                    callback.onError(request, okHttpResponseWrapper);
                }

                return 3;
            }

            int netCode = response.code();
            okHttpResponseWrapper.setResultCode(1);
            okHttpResponseWrapper.setResponse(response);
            // stringSafe runs before the finally block closes the response, so whatever it reads
            // from the body is taken while the response is still open.
            if (request.isNeedStringResponse()) {
                okHttpResponseWrapper.stringSafe();
            }
            okHttpResponseWrapper.setNetCode(netCode);

            int resultCode;

            // A non-2xx status overwrites the provisional result 1 set above with the mapped code.
            if (!response.isSuccessful()) {
                resultCode = BaseRequestHelper.netStatusCode2ResultCode(netCode);
                okHttpResponseWrapper.setResultCode(resultCode);
                okHttpResponseWrapper.setNetCode(netCode);

                if (callback != null) {
                    callback.onError(request, okHttpResponseWrapper);
                }
                return resultCode;
            } else {
                if (callback != null) {
                    callback.onSuccess(request, okHttpResponseWrapper);
                }
                return 1;
            }
        } finally {
            // Runs on every path, including the early return and a callback that throws; callbacks
            // can still read the response while they run, but nothing can read it after this
            // method returns.
            KIO.closeIO(response);
        }
    }
}
