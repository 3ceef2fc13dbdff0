/*
 * Builds OkHttp request parts from the library's request objects and turns failures and HTTP
 * statuses into numeric result codes. buildRequestBody picks one body source per request, in the
 * order bytes, upload file, upload stream, JSON, form string, multi-part, then the parameter map,
 * and getSuggestContentType checks the sources in that same order. Text content goes through
 * SecurityHelper.generateBodyContent before it becomes a body. addHeadsToRequest copies the
 * caller's headers, fills in defaults and hands the builder to SecurityHelper last. Header lookups
 * by name are case-insensitive through getValueWithKeyIgnoreCase.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.okhttp3.StreamRequestBody;
import cn.syvofen.support.base.net.okhttp3.exception.CancelException;
import cn.syvofen.support.base.net.okhttp3.exception.NetFlowControlException;
import cn.syvofen.support.base.net.okhttp3.exception.PauseException;
import cn.syvofen.support.base.net.okhttp3.exception.RespCheckException;
import cn.syvofen.support.base.net.okhttp3.exception.RespJsonParseException;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.MultiPartSupportHttpRequest;
import cn.syvofen.support.base.net.util.ParamParser;
import cn.syvofen.support.base.utils.KLanguageUtil;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Request;
import unnamed.StringBuilderHelper;

public abstract class BaseRequestHelper {
    /**
     * Header name that is checked only when the request has no Content-Type header and no own
     * content type; its presence makes buildRequestBody create a body with no media type.
     */
    public static final String REMOVE_CONTENT_TYPE = "Remove-Content-Type";

    private final String mAccessId;

    private final String mSecretKey;
    /**
     * Pairs the access id with the secret key from the function config; it is set once here and is
     * visible to subclasses.
     */
    protected final SignKeyPair mSignKeyPair;
    private static Class<?> mVersionManagerClazz;

    public BaseRequestHelper() {
        mAccessId = "AqY7ik9XQ92tvO7+NlCRvA==";
        // Read when the helper is constructed, so the function config in InternalGlobal must be
        // available before any helper exists.
        mSecretKey = InternalGlobal.getFuncConfig().getSecretKey();
        mSignKeyPair = new SignKeyPair(mAccessId, mSecretKey);
    }

    /**
     * Builds a form-data multipart body: each valid file part becomes an octet-stream file part,
     * and then every request parameter becomes its own form-data part typed with
     * publicContentType.
     */
    private RequestBody buildMultiPartBody(final MultiPartSupportHttpRequest request, final MediaType publicContentType) {
        final HashMap<String, MultiPartSupportHttpRequest.Part> multiplePartsForm = request.getMultiplePartsForm();
        // With no parts to send, the parameters are sent as one ordinary form body instead.
        if (multiplePartsForm == null || multiplePartsForm.isEmpty()) {
            return RequestBody.create(publicContentType, buildFormRequestBody(request, publicContentType));
        }
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        for (final String key : multiplePartsForm.keySet()) {
            final MultiPartSupportHttpRequest.Part part = multiplePartsForm.get(key);
            if (part != null) {
                if (part instanceof MultiPartSupportHttpRequest.FilePart) {
                    final MultiPartSupportHttpRequest.FilePart filePart = (MultiPartSupportHttpRequest.FilePart) part;
                    // Invalid file parts are skipped without error, and parts that are not
                    // FilePart are not added in this loop.
                    if (filePart.isValid()) {
                        MediaType fileContentType = null;
                        try {
                            fileContentType = MediaType.parse("application/octet-stream");
                        } catch (IllegalArgumentException e) {
                        }
                        multipartBodyBuilder.addFormDataPart(key, filePart.fileName, RequestBody.create(fileContentType, filePart.file));
                    }
                }
            }
        }
        final List<Pair<String, byte[]>> eachParts = buildFormRequestBodyAsEachPart(request, publicContentType);
        if (eachParts != null && !eachParts.isEmpty()) {
            for (final Pair<String, byte[]> eachPart : eachParts) {
                if (eachPart.second != null) {
                    final RequestBody create = RequestBody.create(eachPart.second, publicContentType);
                    // A null or empty parameter name becomes "", and the null filename leaves the
                    // filename out of the part.
                    final MultipartBody.Part formPart = MultipartBody.Part.createFormData(TextUtils.isEmpty(eachPart.first) ? "" : eachPart.first, null, create);
                    multipartBodyBuilder.addPart(formPart);
                }
            }
        }
        return multipartBodyBuilder.build();
    }

	/*
	 * 简单判断url是否合法的方法
	 */

    public static boolean checkUrl(String url) {
        if (url == null) {
            throw new NullPointerException();
        }
        HttpUrl httpUrl = null;
        try {
            httpUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
        }
        return httpUrl != null && !TextUtils.isEmpty(url);
    }

    /**
     * 根据异常和当前请求状态获取对应的ResultCode
     */
    public static int exception2ResultCode(RequestTask task, Exception e) {
        //连接超时，返回101;
        //连接成功，但读取超时，返回102;
        if (e instanceof PauseException) {
            // Explicit pause and cancel exceptions are checked first, and after them a canceled
            // task overrides the exception type, so a timeout on a canceled task still yields 6
            // rather than 101 or 102.
            return 5;
        } else if (e instanceof CancelException) {
            return 6;
        } else if (task != null && task.isCanceled()) {
            //如果任务被取消了，也直接返回取消错误码
            if (task instanceof DownloadTask && ((DownloadTask) task).getDownloadStatus() == 4) {
                // A canceled download whose status is 4 reports 5, the same code as a
                // PauseException.
                return 5;
            } else {
                return 6;
            }
        } else if (e instanceof UnsupportedEncodingException) {
            //不支持编码类型，返回105;
            return 105;
        } else if (e instanceof UnknownHostException) {
            //dns 解析失败，返回104
            return 104;
        } else if (e instanceof SocketTimeoutException) {
            // The message is lowercased before matching: "Failed to connect to host" gives 101,
            // while "Read timed out" or a null message gives 102.
            if (e.getMessage() != null) {
                String msg = e.getMessage().toLowerCase();
                if (msg.contains("failed to connect to") || msg.contains("connect timed out")) {
                    return 101;
                }
            }
            return 102;
        } else if (e instanceof FileNotFoundException) {
            // A message without "permission denied", or no message at all, falls through to the
            // generic 103.
            if (e.getMessage() != null) {
                String msg = e.getMessage().toLowerCase();
                if (msg.contains("permission denied")) {
                    return 106;
                }
            }
        } else if (e instanceof SSLPeerUnverifiedException) {
            return 107;
        } else if (e instanceof RespCheckException) {
            return 108;
        } else if (e instanceof RespJsonParseException) {
            return 109;
        } else if (e instanceof NetFlowControlException) {
            return 1006;
        }
        // Any exception not matched above ends here, and so does a null exception when the task is
        // not canceled.
        return 103;
    }

    /**
     * 根据HTTP状态码获取对应的ResultCode
     */
    public static int netStatusCode2ResultCode(final int netStatusCode) {
        // Only these five statuses have their own codes; any other status, such as 403, maps to 4.
        switch (netStatusCode) {
            case 400:
                return 1001;
            case 404:
                return 1002;
            case 500:
                return 1004;
            case 502:
                return 1003;
            case 504:
                return 1005;
            default:
                return 4;
        }
    }

    /**
     * 设置Header（公共参数在此）
     */
    public void addHeadsToRequest(final BaseHttpRequest request, final Request.Builder builder) {
        // Caller headers are added first, so the defaults below look at them, and the removal of
        // Web-User-Agent further down takes away the copy added in this loop.
        final Map<String, String> heads = request.getHeaders();
        if (heads != null && !heads.isEmpty()) {
            for (final String key : heads.keySet()) {
                final String value = heads.get(key);
                //跳过值为 wps3-Content-Type 的头
                if (!"wps3-Content-Type".equals(value)) {
                    builder.addHeader(key, value);
                }
            }
        }
        //未设置 Connection 时默认 close
        if (TextUtils.isEmpty(getValueWithKeyIgnoreCase(heads, "Connection"))) {
            builder.addHeader("Connection", "close");
        }
        // Web-User-Agent is read with exact case; when it has a value, that value becomes the
        // agent and the header itself is removed so it is not sent.
        String userAgent = heads != null ? heads.get("Web-User-Agent") : null;
        if (!TextUtils.isEmpty(userAgent)) {
            builder.removeHeader("Web-User-Agent");
        } else {
            // Without it, the agent has the form "Android-<release> Version/<app version>
            // Channel/<channel>".
            final StringBuilder sb = new StringBuilder();
            sb.append("Android-");
            sb.append(Build.VERSION.RELEASE);
            sb.append(" ");
            sb.append("Version/");
            sb.append(InternalGlobal.getAppVersion());
            sb.append(" ");
            sb.append("Channel/");
            sb.append(InternalGlobal.getChannel());
            userAgent = sb.toString();
        }
        // Either agent is applied only when the request asks for an override; otherwise the
        // computed value is discarded.
        if (request.overrideAgent()) {
            builder.removeHeader("User-Agent");
            builder.addHeader("User-Agent", userAgent);
        }

        if (KLanguageUtil.isMultiLanguageVersion) {
            Locale locale = KLanguageUtil.getCurrentLocale();
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // For example a zh_CN locale gives "zh-CN", and a locale with no country gives "en-".
            String clientLang = toStandardLocalString(locale);
            if (!TextUtils.isEmpty(clientLang)) {
                builder.addHeader("X-Client-Lang", clientLang);
            }

            // Sent only when the multi-language flag is set, as is the language header above.
            String clientTz = getTimeZoneUTCForHeader();
            if (!TextUtils.isEmpty(clientTz)) {
                builder.addHeader("X-Client-TZ", clientTz);
            }
        }
        // Called after every other header has been added, so it gets the finished header set in
        // the builder.
        SecurityHelper.tryAddEncryptHeader(request, builder);
    }

    /**
     * 参数类型：Form
     */
    public byte[] buildFormRequestBody(final BaseHttpRequest request, final MediaType contentType) {
        // ParamParser joins the whole parameter map into one form string, and SecurityHelper turns
        // that string into the body bytes using contentType.
        final String paramForm = ParamParser.buildParamForm(request.getParams());
        return SecurityHelper.generateBodyContent(request, paramForm, contentType);
    }

    /**
     * 参数类型：Form
     */
    public List<Pair<String, byte[]>> buildFormRequestBodyAsEachPart(final BaseHttpRequest request, final MediaType contentType) {
        // No parameters gives an empty list, so buildMultiPartBody adds no parameter parts.
        final Map<String, String> mParam = request.getParams();
        if (mParam == null || mParam.isEmpty()) {
            return Collections.emptyList();
        }
        final List<Pair<String, byte[]>> formParts = new ArrayList<Pair<String, byte[]>>();
        for (final Map.Entry<String, String> entry : mParam.entrySet()) {
            // Each value is converted separately, and a null or empty value becomes "" rather than
            // being dropped.
            final byte[] value = SecurityHelper.generateBodyContent(request, TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue(), contentType);
            formParts.add(new Pair<String, byte[]>(entry.getKey(), value));
        }
        return formParts;
    }

    /**
     * <p>根据不同的参数来断定request的body部分该用何种contentType，解析失败时返回null。
     */
    private MediaType getSuggestContentType(final HttpRequest request, final String encoding) {
        // Byte, JSON and form sources get the request encoding joined to their type, while file
        // and stream uploads get plain octet-stream.
        if (request.getParamBytes() != null) {
            final String value = StringBuilderHelper.joinContentType("application/octet-stream", encoding);
            try {
                return MediaType.parse(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (request.getParamUploadFile() != null || request.getParamUploadStream() != null) {
            try {
                return MediaType.parse("application/octet-stream");
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (request.getParamJson() != null) {
            final String value = StringBuilderHelper.joinContentType("application/json", encoding);
            try {
                return MediaType.parse(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (request.getParamForm() != null) {
            final String value = StringBuilderHelper.joinContentType("application/x-www-form-urlencoded", encoding);
            try {
                return MediaType.parse(value);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        // Multi-part and plain parameter requests both land here, so their suggested type is
        // form-urlencoded.
        final String value = StringBuilderHelper.joinContentType("application/x-www-form-urlencoded", encoding);
        try {
            return MediaType.parse(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @param bodyContentType 创建body时使用的类型
     * @param contentType     传给 SecurityHelper 生成 json/form 内容时使用的类型
     */
    private RequestBody generateRequestBody(MediaType bodyContentType, MediaType contentType, final HttpRequest request) {
        // A null bodyContentType gives a body with no media type, while contentType only affects
        // how SecurityHelper builds JSON or form text.
        final byte[] bytes = request.getParamBytes();
        if (bytes != null) {
            return RequestBody.create(bodyContentType, SecurityHelper.generateBodyContent(request, bytes));
        }
        if (request.getParamUploadFile() != null) {
            return RequestBody.create(bodyContentType, request.getParamUploadFile());
        }
        if (request.getParamUploadStream() != null) {
            // The length comes from the request as given and is passed to the stream body.
            return new StreamRequestBody(bodyContentType, request.getStreamLength(), request.getParamUploadStream());
        }
        // When both are set, JSON is used and the form string is ignored.
        if (request.getParamJson() != null || request.getParamForm() != null) {
            final String ret;
            if (request.getParamJson() != null) {
                ret = request.getParamJson();
            } else {
                ret = request.getParamForm();
            }
            return RequestBody.create(bodyContentType, SecurityHelper.generateBodyContent(request, ret, contentType));
        }
        // Reached only when no bytes, file, stream, JSON or form source is set; bodyContentType
        // also types each parameter part.
        if (isMultiPartRequest(request)) {
            return buildMultiPartBody((MultiPartSupportHttpRequest) request, bodyContentType);
        }
        return RequestBody.create(bodyContentType, buildFormRequestBody(request, bodyContentType));
    }

    /**
     * 构建Request请求Body；Header里有Content-Type时按其生成Body内容
     */
    public RequestBody buildRequestBody(final HttpRequest request) {
        // Three paths follow: a Content-Type header on the request, then the request's own content
        // type, then a type chosen from the body source.
        final Map<String, String> heads = request.getHeaders();
        final String oldKey = "Content-Type";
        final String contentType = getValueWithKeyIgnoreCase(heads, oldKey);

        RequestBody requestBody = null;
        boolean requestBodyBuilded = false;
        if (!TextUtils.isEmpty(contentType)) {
            requestBodyBuilded = true;
            // The marker value builds the body with no media type at all.
            if (contentType.equals("wps3-Content-Type")) {
                requestBody = generateRequestBody(null, null, request);
            } else {
                MediaType parseContentType = null;
                try {
                    parseContentType = MediaType.parse(contentType);
                } catch (IllegalArgumentException e) {
                }
                // A type without a charset gets the request encoding appended, so with the default
                // encoding "application/json" is parsed again with ";charset=utf-8", while
                // "text/plain; charset=gbk" is kept as it is.
                if (parseContentType == null || parseContentType.charset(null) == null) {
                    final String tContentType = StringBuilderHelper.appendEncoding(contentType, buildRequestEncoding(request));
                    parseContentType = null;
                    try {
                        parseContentType = MediaType.parse(tContentType);
                    } catch (IllegalArgumentException e) {
                    }
                }
                // The body itself stays untyped; the Content-Type header that addHeadsToRequest
                // copies from the request headers is what gets sent.
                requestBody = generateRequestBody(null, parseContentType, request);
            }
        }
        if (!requestBodyBuilded) {
            final String encoding = buildRequestEncoding(request);
            MediaType finalContentType = null;
            if (TextUtils.isEmpty(request.getContentType())) {
                // A Remove-Content-Type header, whatever its value, leads to a body with no media
                // type.
                if (!TextUtils.isEmpty(getValueWithKeyIgnoreCase(heads, REMOVE_CONTENT_TYPE))) {
                    try {
                        Boolean.parseBoolean(contentType);
                        return generateRequestBody(null, null, request);
                    } catch (Exception e) {
                    }

                }
                finalContentType = getSuggestContentType(request, encoding);
            } else {
                // An explicit content type always gets the encoding appended, and a type that
                // fails to parse leaves the body untyped.
                String tContentType = StringBuilderHelper.appendEncoding(request.getContentType(), encoding);
                try {
                    finalContentType = MediaType.parse(tContentType);
                } catch (IllegalArgumentException e) {
                }
            }
            requestBody = generateRequestBody(finalContentType, finalContentType, request);
        }
        return requestBody;
    }

    /**
     * 默认 ;charset=utf-8，配置了不带编码时返回空串
     */
    public String buildRequestEncoding(final BaseHttpRequest request) {
        // A configured encoding is lowercased, so "UTF-8" gives ";charset=utf-8"; the no-encoding
        // flag counts only when no encoding is configured, and then the result is the empty
        // string.
        final ConnectionConfig config = request.getConnectionConfig();
        String encoding = null;
        if (config != null) {
            String realEncoding = config.getRequestEncoding();
            if (!TextUtils.isEmpty(realEncoding)) {
                encoding = ";charset=" + realEncoding.toLowerCase();
            } else if (config.isNoRequestEncoding()) {
                encoding = "";
            }
        }
        if (encoding == null) {
            encoding = ";charset=utf-8";
        }
        return encoding;
    }

    public void showLog(String msg) {
    }

    public InputStream getRequestBodyInputStream(final HttpRequest request) {
        // Checks JSON, then bytes, then form, and encodes text as UTF-8 whatever the configured
        // encoding; file or stream uploads, no source at all, or an encoding failure give null.
        if (request.getParamJson() != null) {
            try {
                return new ByteArrayInputStream(request.getParamJson().getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (request.getParamBytes() != null) {
            return new ByteArrayInputStream(request.getParamBytes());
        } else if (request.getParamForm() != null) {
            try {
                return new ByteArrayInputStream(request.getParamForm().getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean isMultiPartRequest(final HttpRequest request) {
        // A non-null but empty parts map still counts, and buildMultiPartBody then falls back to a
        // plain form body.
        return request instanceof MultiPartSupportHttpRequest && ((MultiPartSupportHttpRequest) request).getMultiplePartsForm() != null;
    }

    /**
     * Returns the value of the first key, in the map's iteration order, that matches realKey
     * ignoring case; null for an empty key or an empty or null map.
     */
    private String getValueWithKeyIgnoreCase(final Map<String, String> heads, final String realKey) {
        if (TextUtils.isEmpty(realKey) || heads == null || heads.isEmpty()) {
            return null;
        }
        final String tmpKey = realKey.toLowerCase();
        for (final String key : heads.keySet()) {
            if (!TextUtils.isEmpty(key) && tmpKey.equals(key.toLowerCase())) {
                return heads.get(key);
            }
        }
        return null;
    }

    private static String getTimeZoneUTCForHeader() {
        try {
            // The raw offset ignores daylight saving and is truncated to whole hours: +8h gives
            // "UTC+8", -5h gives "UTC-5" because the negative number carries its own sign, and
            // +5:30 gives "UTC+5".
            int offsetMillis = TimeZone.getDefault().getRawOffset();
            StringBuilder sb = new StringBuilder();
            sb.append(offsetMillis < 0 ? "UTC" : "UTC+");
            sb.append(offsetMillis / 3600000);
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }

    private static String toStandardLocalString(Locale locale) {
        if (locale == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        sb.append("-");
        sb.append(locale.getCountry());
        return sb.toString();
    }
}
