/*
 * Exposes an OkHttp Response through the library's IHttpResponse interface, along with a result
 * code, a network code and any exception recorded by the code that ran the request. The wrapper
 * starts with only a tag. setResponse stores the Response and creates the ResponseParser that
 * string, toBitmap and toBytes delegate to, so those methods need setResponse to have been called.
 * Until then, accessors return fallbacks such as null, an empty string or -1. The string result is
 * cached, and the Safe variants turn any exception into null.
 */
package cn.syvofen.support.base.net.okhttp3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.syvofen.support.base.net.okhttp3.response.IResponseParser;
import cn.syvofen.support.base.net.okhttp3.response.ResponseParser;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.util.IgnoreKeyCaseHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpResponseWrapper implements IHttpResponse {

    private String tag;
    private Response response;
    private Throwable exception;
    /**
     * These two defaults are returned until setResultCode and setNetCode are called.
     */
    private int resultCode = 1;
    private int netCode = -1;
    private IResponseParser mResponseParser;
    private String responseCoding;
    /**
     * Cache for string(). Only a non-empty value is reused, so an empty body is parsed again on
     * each call.
     */
    private String responseBody;

    public OkHttpResponseWrapper(String tag) {
        this.tag = tag;
    }

    @Override
    public void close() {
        if (response == null) {
            return;
        }
        // With no response, or a response without a body, close does nothing.
        if (response.body() != null) {
            try {
                response.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public long getContentLength() {
        if (response != null) {
            return response.body().contentLength();
        }
        return -1L;
    }

    @Override
    public String getContentType() {
        if (response != null) {
            return response.header("Content-Type", null);
        }
        return null;
    }

    @Override
    public List<String> getCookies() {
        if (response == null) {
            return null;
        }
        return response.headers("Set-Cookie");
    }

    @Override
    public Exception getException() {
        if (exception != null) {
            // A recorded Throwable that is an Error rather than an Exception cannot be returned
            // through this Exception-typed method, so the result is then null.
            if (exception instanceof Exception) {
                return (Exception) exception;
            }
        }
        return null;
    }

    @Override
    public String getHeader(String name) {
        if (response == null) {
            // Unlike most accessors here, a missing response or a missing header yields an empty
            // string rather than null.
            return "";
        }
        return response.header(name, "");
    }

    @Override
    public String getHeaderContentEncoding() {
        if (response != null) {
            return response.header("Content-Encoding", null);
        }
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        if (response != null) {
            Headers h = response.headers();
            // Copies name/value pairs into an IgnoreKeyCaseHashMap in header order, so for a
            // repeated name such as Set-Cookie the later put overwrites the earlier one;
            // getRawHeaders keeps every value. With no headers the result is null, not an empty
            // map.
            if (h.size() > 0) {
                Map<String, String> headers = new IgnoreKeyCaseHashMap();
                int size = h.size();
                for (int i = 0; i < size; ++i) {
                    headers.put(h.name(i), h.value(i));
                }
                return headers;
            }
        }

        return null;
    }

    @Override
    public InputStream getInputStream() {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.byteStream();
    }

    @Override
    public int getNetCode() {
        return netCode;
    }

    /**
     * The HTTP status taken from the Response itself, as opposed to netCode, which is whatever a
     * caller stored with setNetCode.
     */
    public int getOriginCode() {
        if (response == null) {
            return -1;
        }
        return response.code();
    }

    public String getProtocol() {
        if (response != null) {
            Protocol protocol = response.protocol();
            if (protocol != null) {
                return protocol.toString();
            }
        }
        return "";
    }

    @Override
    public Map<String, List<String>> getRawHeaders() {
        if (response != null) {
            Headers h = response.headers();
            if (h.size() > 0) {
                // toMultimap groups all values under each name; an empty header set still gives
                // null.
                return h.toMultimap();
            }
        }

        return null;
    }

    /**
     * Size of the request body that produced this response. The -1 result covers no response, no
     * request body, an unknown length (RequestBody reports -1) and an IOException while measuring.
     */
    @Override
    public long getRequestContentLength() {
        if (response == null) {
            return -1L;
        }
        Request request = response.request();
        if (request == null) {
            return -1;
        }
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return -1;
        }
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    public String getResponseMessage() {
        if (response != null) {
            return response.message();
        }
        return "";
    }

    @Override
    public String getResponseUrl() {
        if (response == null) {
            return null;
        }
        return response.request().url().toString();
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Response.isSuccessful is true only for status codes 200 through 299.
     */
    @Override
    public boolean isSuccess() {
        if (response != null) {
            return response.isSuccessful();
        }
        return false;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setNetCode(int netCode) {
        this.netCode = netCode;
    }

    public void setResponse(Response response) {
        this.response = response;
        // The parser exists only once a response is set; string, toBitmap and toBytes return null
        // before this, so they never reach a null parser.
        this.mResponseParser = new ResponseParser();
    }

    public void setResponseCoding(String coding) {
        this.responseCoding = coding;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String string() throws IOException {
        if (response == null) {
            return null;
        }
        // Returns the cached text when an earlier call produced non-empty text; otherwise it
        // parses using the coding from setResponseCoding, which is null if that setter was never
        // called.
        if (!TextUtils.isEmpty(responseBody)) {
            return responseBody;
        }
        responseBody = mResponseParser.string(response, responseCoding);
        return responseBody;
    }

    @Override
    public String stringSafe() {
        // A null result can mean there is no response or that the read failed; the two cases
        // cannot be told apart here.
        try {
            return string();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Bitmap toBitmap() throws IOException {
        if (response == null) {
            return null;
        }
        return mResponseParser.toBitmap(response);
    }

    @Override
    public Bitmap toBitmapSafe() {
        try {
            return toBitmap();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public byte[] toBytes() throws IOException {
        if (response == null) {
            return null;
        }
        return mResponseParser.toBytes(response);
    }

    @Override
    public byte[] toBytesSafe() {
        try {
            return toBytes();
        } catch (Exception e) {
            return null;
        }
    }
}
