package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.exception.YunAESException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.EncryptionConfig;
import unnamed.EncryptionException;
import unnamed.JsonHolder;
import unnamed.Preconditions;
import unnamed.YunRequestBody;
import unnamed.ServerEndpoint;
import unnamed.UrlBuilder;

/**
 * The request builder for build token in the request. <br> The SDK provide build token method in
 * request by {@link SignKeyPair} This class manage the param and build url and content by the
 * add* method.
 */
public class SignReqBuilder {

    /**
     * Only values 0 to 3 are mapped by applyMethod and request. Any other value gives an empty
     * sign method. Without encryption it also makes request throw a RuntimeException.
     */
    public final static int REQUEST_GET = 0;
    public final static int REQUEST_PUT = 1;
    public final static int REQUEST_POST = 2;
    public final static int REQUEST_DEL = 3;
    public final static int REQUEST_PATCH = 4;

    /**
     * Body used for signing when a request has no body.
     */
    public static final YunRequestBody EMPTY_BODY = new YunRequestBody("application/json; charset=utf-8", "");
    private ServerEndpoint service = null;
    protected YunRequest request;
    /**
     * The path of param collection.
     */
    protected UrlBuilder urlBuilder;
    protected StringBuffer urlPath;
    protected JsonHolder jsonBuilder;
    protected UrlBuilder formUrlBuilder;
    protected SignKeyPair keyPair;
    private final int requestType;


    /**
     * Constructs a request builder with the base URL.
     *
     * @param baseUrl service base service information
     * @param keyPair http auth sign key pair
     */
    public SignReqBuilder(String baseUrl, SignKeyPair keyPair, int requestType,
                          boolean debug) {
        this.urlBuilder = new UrlBuilder();
        this.urlBuilder.baseUrl = baseUrl;
        // The debug flag on the request decides whether SecurityKeyPair adds the Sec-Sign header.
        request = new YunRequest(debug);
        urlPath = new StringBuffer();
        this.keyPair = keyPair;
        this.requestType = requestType;
        addGzipHeader();
    }

    /**
     * No gzip header is added at present.
     */
    private void addGzipHeader() {
    }

    /**
     * Constructs a request builder with the base URL.
     *
     * @param service base service information
     * @param keyPair http auth sign key pair
     */
    public SignReqBuilder(String service, SignKeyPair keyPair, int requestType) {
        this(service, keyPair, requestType, false);
    }

    /**
     * Constructs a request builder with the service's URL.
     *
     * @param service     base service information
     * @param keyPair     http auth sign key pair
     * @param requestType request type
     */
    public SignReqBuilder(ServerEndpoint service, SignKeyPair keyPair, int requestType) {
        this(service.url(), keyPair, requestType);
        // The service is set only by this constructor. When it is set, buildRequest tags the
        // request with its host, and request may take the encryption path.
        this.service = service;
    }


    /**
     * Add request header
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addHeader(String key, String value) {
        this.request.addHeader(key, value);
        return this;
    }

    /**
     * Add request header and append value
     *
     * @param key   key name
     * @param value key value not null
     */
    public SignReqBuilder appendHeader(String key, String value) {
        this.request.appendHeader(key, value);
        return this;
    }

    /**
     * Update parameter
     *
     * @param key   key name
     * @param value key value, encode by URLEncoder
     */
    public SignReqBuilder addParameter(String key, String value) {
        if (value != null) {
            // A null value is skipped. The one-argument URLEncoder.encode uses the platform
            // default charset, not UTF-8 as in addParameterEncode.
            this.urlBuilder.addParam(key, URLEncoder.encode(value));
        }
        return this;
    }

    /**
     * Add string parameter, value encoded as UTF-8; falls back to the raw value if encoding fails.
     */
    public SignReqBuilder addParameterEncode(String key, String value) {
        if (value != null) {
            try {
                urlBuilder.addParam(key, URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                urlBuilder.addParam(key, value);
            }
        }
        return this;
    }

    /**
     * Update path and set query parameters to boolean.
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addParameter(String key, boolean value) {
        // This writes to the two parallel lists directly instead of calling addParam. Both lists
        // must grow together to keep names and values aligned.
        this.urlBuilder.paramNames.add(key);
        this.urlBuilder.paramValues.add(Boolean.toString(value));
        return this;
    }

    /**
     * Add parameter for query string in url.
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addParameter(String key, Boolean value) {
        if (value != null) {
            addParameter(key, value.booleanValue());
        }
        return this;
    }


    /**
     * Update path and set query parameters to int.
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addParameter(String key, int value) {
        // addIntParam takes the value first and the key second.
        this.urlBuilder.addIntParam(value, key);
        return this;
    }

    /**
     * Update path and set query parameters to int.
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addParameter(String key, Integer value) {
        if (value != null) {
            this.urlBuilder.addIntParam(value.intValue(), key);
        }
        return this;
    }

    /**
     * Update path and set query parameters to long.
     *
     * @param key   key name
     * @param value key value
     */
    public SignReqBuilder addParameter(String key, Long value) {
        if (value != null) {
            this.urlBuilder.addParam(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Add param for json body.
     */
    public SignReqBuilder addBody(String key, Object obj) {
        // The holder is created lazily, under a lock on this builder.
        if (this.jsonBuilder == null) {
            synchronized (this) {
                if (this.jsonBuilder == null) {
                    this.jsonBuilder = new JsonHolder();
                }
            }
        }
        try {
            this.jsonBuilder.json.put(key, obj);
            return this;
        } catch (JSONException e) {
            Preconditions.warn("Bad param, key=", key, " value=", obj);
            // The return is null, not this, so any further chained call after a rejected pair
            // throws NullPointerException.
            return null;
        }
    }

    /**
     * Update request module
     *
     * @param module the api module request prototype
     */
    public SignReqBuilder setModule(ApiSignRequest module) {
        this.addApiAlias(module.getModuleAlias());
        return this;
    }

    /**
     * set module alias, appended with "-" to an existing alias.
     *
     * @param apiAlias name
     * @return this builder
     */
    public SignReqBuilder addApiAlias(String apiAlias) {
        // Successive aliases are joined with "-", so "a" followed by "b" gives "a-b".
        if (TextUtil.isEmpty(this.request.timeoutConfig.apiAlias)) {
            this.request.timeoutConfig.apiAlias = apiAlias;
        } else {
            this.request.timeoutConfig.apiAlias =
                    this.request.timeoutConfig.apiAlias + "-" + apiAlias;
        }
        return this;
    }

    /**
     * Add every entry of a json object to the body
     *
     * @param jsonArray JSONObject of values
     */
    public void addBody(JSONObject jsonArray) throws JSONException {
        if (jsonArray != null) {
            for (Iterator<?> itemKey = jsonArray.keys(); itemKey.hasNext(); ) {
                String key = (String) itemKey.next();
                Object item = jsonArray.get(key);
                addBody(key, item);
            }
        }
    }

    /**
     * API offers the developer a means of making the body as a form of obj.
     *
     * @param key   key of body
     * @param value value of body
     * @return this builder
     */
    public SignReqBuilder addBodyByFormUrl(String key, String value) {
        if (formUrlBuilder == null) {
            synchronized (this) {
                if (formUrlBuilder == null) {
                    formUrlBuilder = new UrlBuilder();
                }
            }
        }
        formUrlBuilder.addParam(key, value);
        return this;
    }

    /**
     * Update path, set url path.
     *
     * @param pathName path
     */
    public SignReqBuilder setPath(String pathName) {
        // This replaces the whole path. The addPath methods append with no separator, so callers
        // must supply their own slashes.
        this.urlPath = new StringBuffer(pathName);
        return this;
    }

    /**
     * Update path, add url path.
     *
     * @param channel path
     */
    public SignReqBuilder addPath(long channel) {
        this.urlPath.append(channel);
        return this;
    }

    /**
     * Returns the url path.
     *
     * @return url_path
     */
    public String getPath() {
        return urlPath.toString();
    }

    /**
     * Update path, add url path.
     *
     * @param pathName path
     */
    public SignReqBuilder addPath(String pathName) {
        this.urlPath.append(pathName);
        return this;
    }

    public String getServiceIdentify() {
        return null;
    }

    /**
     * Do not repeate the sequence `^//+` and `/$`.
     *
     * @param url
     */
    private void checkUrlPath(StringBuffer url) {
        // Every run of slashes is collapsed to one, and then a single trailing slash is dropped.
        // For example "/a//b///" becomes "/a/b". An empty buffer is left unchanged.
        int index = url.indexOf("//");
        while (index >= 0) {
            url.deleteCharAt(index);
            index = url.indexOf("//", index);
        }
        int len;
        if (url.length() > 0) {
            len = url.length() - 1;
        } else {
            len = -1;
        }
        if (len >= 0 && url.charAt(len) == '/') {
            url.deleteCharAt(len);
        }
    }

    /**
     * These mixed-case names are what the key pair signs. The encryption path in request uses
     * upper-case names instead.
     */
    private String applyMethod(int requestType) {
        switch (requestType) {
            case REQUEST_GET:
                return "Get";
            case REQUEST_PUT:
                return "Put";
            case REQUEST_POST:
                return "Post";
            case REQUEST_DEL:
                return "Delete";
            default:
                return "";
        }
    }

    public YunRequest build(YunRequestBody body) throws YunException {
        // The path is normalized before the URL and pathAndQuery are built. The signature
        // therefore covers exactly the normalized path and query string.
        checkUrlPath(urlPath);
        urlBuilder.path = urlPath.toString();
        String url = urlBuilder.build();
        request.setUrl(url);
        // Signing happens before request. On the encryption path, request later replaces the URL
        // and body, so the signature still reflects the plain path, query and body.
        signature(urlBuilder.pathAndQuery(), body, applyMethod(requestType));
        return request(body);
    }

    /**
     * Build the request body: a form-url body when {@link #formUrlBuilder} is set, else a json
     * body when {@link #jsonBuilder} is set.
     *
     * @return the request body, or null if there is none.
     */
    public YunRequestBody buildBody() {
        // A form body, once any form field is added, takes precedence over any JSON body.
        if (formUrlBuilder != null) {
            return new YunRequestBody("application/x-www-form-urlencoded",
                    formUrlBuilder.query());
        } else {
            // 有需要加密的api, 加密需要 json body 初始化, 以加密请求体
            if (service != null && service.isEncryption() && jsonBuilder == null) {
                jsonBuilder = new JsonHolder();
            }
            if (jsonBuilder != null) {
                YunRequestBody body = new YunRequestBody();
                body.contentLength = -1;
                body.contentType = "application/json; charset=utf-8";
                body.json = jsonBuilder;
                return body;
            }
            return null;
        }
    }

    public final YunRequest buildRequest() throws YunException {
        final YunRequestBody body = buildBody();
        final YunRequest yunRequest = build(body);
        // The tag falls back to the subclass identifier only when no service endpoint was given.
        yunRequest.tag = (service != null) ? service.host() : getServiceIdentify();
        return yunRequest;
    }

    /**
     * The order signature of parameter.
     *
     * @param pathAndQuery path and query string from urlBuilder.
     * @param body         the json body in the request,
     * @param method       function method
     */
    public void signature(String pathAndQuery, YunRequestBody body, String method) {
        // Null becomes the shared EMPTY_BODY instance, so key pairs never receive null and can
        // compare against it by identity.
        body = body != null ? body : EMPTY_BODY;
        keyPair.sign(request, body, pathAndQuery, method);
    }

    private JsonHolder getJsonBuilder() {
        if (jsonBuilder == null) {
            synchronized (this) {
                if (jsonBuilder == null) {
                    jsonBuilder = new JsonHolder();
                }
            }
        }
        return jsonBuilder;
    }

    public SignKeyPair getKeyPair() {
        return keyPair;
    }

    public void setRespCheck(boolean check) {
        // Only true has an effect. Passing false does not undo an earlier true.
        if (check) {
            request.respCheck = true;
            request.addHeader("X-Resp-Check", "1");
        }
    }

    public YunRequest request(YunRequestBody body) throws YunException {
        if (service != null && service.isEncryption()) {
            final EncryptionConfig config = service.encryption();
            // The visible URL becomes the bare service URL. The method, path, query and host
            // travel encrypted in the API-Parameters header instead.
            request.setUrl(service.url());
            request.addHeader("Encryption-Algorithm", config.getAlgorithm());
            request.addHeader("Encryption-Parameters", config.encryptedKey);
            String method;
            switch (requestType) {
                case REQUEST_GET:
                    method = "GET";
                    break;
                case REQUEST_PUT:
                    method = "PUT";
                    break;
                case REQUEST_POST:
                    method = "POST";
                    break;
                case REQUEST_DEL:
                    method = "DELETE";
                    break;
                default:
                    method = "";
                    break;
            }
            final String path = urlBuilder.path;
            final String query = urlBuilder.query();
            // The host is empty when the endpoint has no address.
            final String host = service != null && service.address() != null ? service.address().domain : "";
            try {
                request.addHeader("API-Parameters", config.encryptRequestBody(method, path, query, host));
                // getJsonBuilder creates an empty JSON body when none was added, for example
                // when build is called directly or only form fields were set.
                String text = getJsonBuilder().json.toString();
                // Newlines are stripped from the encrypted text before it becomes the body.
                text = config.encryptAes(text).replaceAll("\n", "");
                body = new YunRequestBody("application/json; charset=utf-8", text);
                // Encrypted requests are always sent as POST, whatever the request type.
                request.post(body);
                request.extra = config;
            } catch (EncryptionException e) {
                // Encryption failures surface to callers as YunAESException.
                throw new YunAESException(e);
            }
            return request;
        } else {
            switch (requestType) {
                case REQUEST_GET:
                    // GET keeps whatever body was given, including null, without setting a
                    // Content-Type.
                    request.method = "Get";
                    request.body = body;
                    break;
                case REQUEST_PUT:
                    request.put(body);
                    break;
                case REQUEST_POST:
                    request.post(body);
                    break;
                case REQUEST_DEL:
                    // DELETE sets Content-Type only when a body with a media type is present.
                    if (body == null) {
                        request.method = "Delete";
                    } else {
                        request.method = "Delete";
                        if (body.contentType != null) {
                            request.headers.put("Content-Type", body.contentType);
                        }
                        request.body = body;
                    }
                    break;
                default:
                    throw new RuntimeException("the request type illegal: " + requestType);
            }

            return request;
        }
    }
}
