/*
 * Translates a store's upload description, given as BaseUploadResp request and response specs,
 * into a concrete YunRequest, and the server's reply back into a StoreResult. adaptRequest copies
 * non-empty headers and the URL onto the request, and adaptRequestBody picks the body media type
 * from the spec's Content-Type header. adaptResult pulls the etag and key out of the raw
 * ApiResponse by dotted paths named in the response spec, and fails when either named value cannot
 * be found. createStatusListener supplies a StoreMonitorAdapter for the file and store.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.store.StoreResult;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.store.StoreMonitorAdapter;
import cn.norvavio.yunkit.util.MimeTypeUtil;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.ResponseValueNode;
import unnamed.YunRequestBody;
import unnamed.ValueNode;
import unnamed.StringFormat;
import unnamed.YunRequestListener;

public class StoreUploadAdapter {
    public void adaptRequest(String uploadUrl, YunRequest uploadApi,
                             BaseUploadResp.Request request) {

        Map<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers whose value is null or empty are skipped rather than sent blank.
                if (!TextUtil.isEmpty(entry.getValue())) {
                    uploadApi.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        uploadApi.setUrl(uploadUrl);
    }

    public YunRequestBody adaptRequestBody(BaseUploadResp.Request request, File file, InternalProgressListener progressListener) throws IOException {
        Map<String, String> headers = request.getHeaders();
        String mediaType = "application/octet-stream";
        // When this lookup yields nothing or an empty string, the body keeps
        // application/octet-stream.
        String contentType = MimeTypeUtil.getHeaderWithoutCase(headers, "Content-Type");
        if (!TextUtil.isEmpty(contentType)) {
            mediaType = contentType;
        }
        return new YunRequestBody(mediaType, file, progressListener);
    }

    public StoreResult adaptResult(BaseUploadResp.Response response, YunRequest api, ApiResponse result) throws YunException {
        String etag = null, key = null;
        String argsEtag = response.getArgsEtag();
        String argsKey = response.getArgsKey();
        try {
            if (argsEtag != null) {
                // argsEtag is a dotted path into the response; for example "headers.ETag" splits
                // into "headers" and "ETag", and each part is lowercased before resolveKey, so
                // lookups use lower-case keys.
                List<String> pathList = Arrays.asList(argsEtag.split("\\."));
                List<String> list = new LinkedList<>(pathList);
                ValueNode node = new ResponseValueNode(result);
                while (!list.isEmpty()) {
                    String k = list.remove(0);
                    // Once a segment fails to resolve and node becomes null, the next pass breaks,
                    // leaving a null value that checkRequestArgs then rejects.
                    if (node != null) {
                        node = node.resolveKey(k.toLowerCase());
                        continue;
                    }
                    break;
                }
                // The cast expects the resolved value to be a String; any other type raises
                // ClassCastException, which the catch below logs and rethrows.
                etag = (String) (node != null ? node.getValue() : null);
                // Double quotes are stripped, so a quoted etag such as "abc" with its quotes
                // becomes abc.
                if (etag != null)
                    etag = etag.replaceAll("\"", "");
                checkRequestArgs(response.getArgsEtagName(), response.getArgsEtag(), etag);
            }

            if (argsKey != null) {
                List<String> pathList = Arrays.asList(argsKey.split("\\."));
                List<String> list = new LinkedList<>(pathList);
                ValueNode node = new ResponseValueNode(result);
                while (!list.isEmpty()) {
                    String k = list.remove(0);
                    if (node != null) {
                        node = node.resolveKey(k.toLowerCase());
                        continue;
                    }
                    break;
                }
                // Same path walk as for the etag, but the key keeps any quotes it carries.
                key = (String) (node != null ? node.getValue() : null);
                checkRequestArgs(response.getArgsKeyName(), response.getArgsKey(), key);
            }
            return new StoreResult(etag, key);
        } catch (Exception e) {
            // Only YunException failures are reported to the request's listeners; every failure is
            // logged with both paths and then rethrown unchanged.
            if (e instanceof YunException) {
                api.notifyError((YunException) e);
            }
            YunLog.getInstance().e(response.getClass() + ",adapt fail:" + argsEtag + "," + argsKey, e);
            throw e;
        }
    }

    public YunRequestListener createStatusListener(File file, String store) {
        return new StoreMonitorAdapter(file, store);
    }

    /**
     * Throws when the resolved value is null or empty, naming the spec's field name and its path
     * in the message.
     */
    private void checkRequestArgs(String name, String value, String getValue) throws YunException {
        if (TextUtil.isEmpty(getValue)) {
            throw new YunException(StringFormat.concat("request ", name, ":", value, " not found"));
        }
    }
}
