/*
 * Generic envelope for the reply to an upload step: method, url and result strings plus a typed
 * request part and response part. T and R let each step bind its own Request and Response
 * subclasses, as BlockPartResp does. There are no setters, so the fields can only be filled by
 * reflection, as when a JSON library reads the @SerializedName keys.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseUploadResp<T extends BaseUploadResp.Request, R extends BaseUploadResp.Response> extends YunData {

    @SerializedName("method")
    @Expose
    private String mMethod;
    @SerializedName("request")
    @Expose
    private T mRequest;
    @SerializedName("response")
    @Expose
    private R mResponse;
    @SerializedName("result")
    @Expose
    private String mResult;
    @SerializedName("url")
    @Expose
    private String mUrl;

    public String getMethod() {
        return mMethod;
    }

    public R getResponse() {
        return mResponse;
    }

    public T getRequest() {
        return mRequest;
    }

    public String getResult() {
        return mResult;
    }

    public String getUrl() {
        return mUrl;
    }

    public static class Request extends YunData {
        @SerializedName("headers")
        @Expose
        private Map<String, String> mHeaders;

        public Map<String, String> getHeaders() {
            // Returns a fresh copy on each call, or an empty map when no headers were read, so
            // callers can change the result without touching the stored headers.
            return mHeaders == null ? new HashMap<String, String>() : new HashMap<>(mHeaders);
        }
    }

    public static class Response extends YunData {
        @SerializedName("arg_etag")
        @Expose
        private String mEtag;
        @SerializedName("args_etag")
        @Expose
        private String mEtags;
        @SerializedName("expect_code")
        @Expose
        private List<Integer> mExpectCode;
        @SerializedName("arg_key")
        @Expose
        private String mKey;

        @SerializedName("args_key")
        @Expose
        private String mKeys;

        /**
         * Prefers the plural args_etag value; only when it is null does it fall back to arg_etag,
         * and it returns null if neither is present.
         */
        public String getArgsEtag() {
            if (mEtags != null)
                return mEtags;
            return mEtag;
        }

        /**
         * Names the key that getArgsEtag read from, using the same precedence: with only arg_etag
         * set it gives "arg_etag", with both set "args_etag", with neither an empty string.
         */
        public String getArgsEtagName() {
            if (mEtags != null)
                return "args_etag";

            if (mEtag != null)
                return "arg_etag";

            return "";
        }

        public String getArgsKey() {
            if (mKeys != null)
                return mKeys;
            return mKey;
        }

        public String getArgsKeyName() {
            if (mKeys != null)
                return "args_key";
            if (mKey != null)
                return "arg_key";
            return "";
        }

        public List<Integer> getExpectCode() {
            return mExpectCode;
        }
    }
}
