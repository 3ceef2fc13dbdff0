/*
 * Holds the settings of one HTTP call and runs it through a network request that is created from
 * YunConfig's network manager when the object is built. Callers set the url, method, headers and
 * body; post and put set the body together with its Content-Type. execute2 then gives each
 * listener a clone, copies the timeouts and extra headers into the config, and stores the wrapped
 * response. After that, verifyChecksum can check the response against its X-Checksum header, and
 * notifySuccess or notifyError reports the outcome first to the request's monitor and then to
 * every listener.
 */
package unnamed;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.util.TextUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.json.JSONObject;

/**
 * One HTTP call of the cloud API: url, method, headers, body and timeouts, its response and its
 * listeners. SignReqBuilder builds these and ApiRequest runs them.
 */
public final class YunRequest implements Cloneable {
    public static final Pattern domainPattern = Pattern.compile("(?<=//|)((\\w|-)+\\.)+\\w+");

    /**
     * Holds YunRequestListener objects, as execute2 casts them. A clone shares this same set.
     */
    public final HashSet listeners;
    public final NetworkRequest networkRequest;
    /**
     * Wall-clock time at construction, formatted as HH:mm:ss; getKey uses it to tell requests with
     * the same url and method apart.
     */
    public final String timestamp;
    public boolean debug;
    public final int connectTimeout;
    /**
     * Unlike connectTimeout, this can be changed before execute2, which copies it into
     * timeoutConfig.
     */
    public int readTimeout;
    public HashMap headers = new HashMap();
    public boolean checksumEnabled;
    public boolean respCheck;
    public String checksumSalt;
    public String method;
    public ApiResponse response;
    public String tag;
    public String url;
    public YunRequestBody body;
    public RequestConfig timeoutConfig;
    public EncryptionConfig extra;

    public String remark;

    /**
     * The debug field is first reset to false and then takes the argument; the no-argument
     * constructor leaves it false.
     */
    public YunRequest(boolean debug) {
        this.connectTimeout = 10000;
        this.readTimeout = 15000;
        this.timestamp = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
        this.extra = null;
        this.debug = false;
        this.remark = null;
        this.listeners = new HashSet();
        this.debug = debug;
        this.networkRequest = YunConfig.instance().getNetworkManager().createRequest();
        this.timeoutConfig = new RequestConfig();
    }

    public YunRequest() {
        this.connectTimeout = 10000;
        this.readTimeout = 15000;
        this.timestamp = new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
        this.extra = null;
        this.debug = false;
        this.remark = null;
        this.listeners = new HashSet();
        this.networkRequest = YunConfig.instance().getNetworkManager().createRequest();
        this.timeoutConfig = new RequestConfig();
    }

    public final void cancel() {
        this.networkRequest.cancel();
    }

    public final void addHeader(String str, String str2) {
        this.headers.put(str, str2);
    }

    public final void addHeaders(Map map) {
        for (String str : (Set<String>) map.keySet()) {
            this.headers.put(str, map.get(str));
        }
    }

    /**
     * With an existing value, the old value, a semicolon and the new value are passed to
     * StringBuilderHelper.concat; otherwise the new value is stored as is.
     */
    public final void appendHeader(String str, String str2) {
        if (this.headers.containsKey(str)) {
            str2 = StringBuilderHelper.concat((String) this.headers.get(str), ";", str2);
        }
        this.headers.put(str, str2);
    }

    // The response checksum is a CRC32 of salt + secret key + response body
    public final boolean verifyChecksum(ApiResponse apiResponse) {
        // Verification is skipped and passes (returns true) when checksums are off, the salt is
        // empty, or YunConfig is in debug mode. A missing header or an unreadable body fails it.
        if (!(!this.checksumEnabled || TextUtil.isEmpty(this.checksumSalt) || YunConfig.instance().isDebugMode())) {
            final String header = apiResponse.httpResponse.header("X-Checksum");
            if (header != null) {
                final CRC32 crc32 = new CRC32();
                final StringBuilder builder = new StringBuilder();

                try {
                    final String input = apiResponse.bodyString();
                    builder.append(checksumSalt);
                    builder.append(YunConfig.instance().getSecretKey());
                    builder.append(input);

                    final String message = builder.toString();
                    final byte[] bytes = message.getBytes("UTF-8");
                    crc32.update(bytes);

                } catch (IOException ex) {
                    return false;
                }

                final long value = crc32.getValue();
                // Only the text after the first colon is parsed as a decimal long, so
                // "crc:305419896" compares 305419896 against the CRC32 value. With no colon,
                // indexOf gives -1 and the whole header is parsed.
                final int colonIndex = header.indexOf(":");
                final String tail = header.substring(colonIndex + 1);
                final long longed = Long.parseLong(tail);

                return value == longed;
            }
            return false;
        }
        return true;
    }

    @Override
    public final YunRequest clone() {
        YunRequest request;
        try {
            // super.clone is shallow, so listeners, networkRequest and response stay shared. The
            // fallback instead gets a fresh timestamp and network request.
            request = (YunRequest) super.clone();
        } catch (Exception e) {
            request = new YunRequest();
        }
        // Headers, timeout config and body are copied so a listener editing its clone cannot
        // change what this request sends.
        request.headers = new HashMap(headers);
        request.timeoutConfig = timeoutConfig.clone();
        YunRequestBody requestBody = body;
        if (requestBody != null) {
            request.body = requestBody.clone();
        }
        return request;
    }

    /**
     * With z false, only the method and url line is returned.
     */
    public final String describe(boolean z) {
        StringBuilder sb = new StringBuilder();
        sb.append(LogHelper.concat("method: ", method, " url: ", url, "\n"));
        if (z) {
            Object headers = this.headers;
            sb.append(String.format(Locale.US, "additional headers: %s\n", headers == null ? "" : headers));
            // The lookup is case-sensitive and prints "null" when no "cookie" key was added.
            sb.append("additional cookies: " + this.headers.get("cookie") + "\n");
            if (body != null) {
                sb.append("body content type: ");
                String contentType = body.contentType;
                if (contentType != null) {
                    sb.append(contentType);
                }
                sb.append("\nbody: ");
                try {
                    // A body counts as JSON if it has a json object or its content type mentions
                    // "json". A JSON body with null content is printed as "{}".
                    boolean isJson = body.json != null
                            || (body.contentType != null && body.contentType.contains("json"));
                    String content;
                    if (isJson) {
                        if (body.json != null) {
                            content = body.json.json.toString();
                        } else {
                            content = body.content;
                            if (content == null) {
                                content = "{}";
                            }
                        }
                    } else {
                        content = body.content;
                    }
                    if (!isJson) {
                        sb.append(content);
                    } else {
                        // The password is left out of a JSON body in the description
                        JSONObject object = new JSONObject(content);
                        if (object.has("password")) {
                            object.remove("password");
                        }
                        sb.append(object.toString());
                    }
                } catch (Exception e) {
                    sb.append("<get body content exception !>");
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    public final ApiResponse execute2() throws IOException {
        // Iterating a copy lets a listener add or remove listeners, even through its clone's
        // shared set, without a ConcurrentModificationException.
        LinkedList linkedList = new LinkedList(this.listeners);
        Iterator iterator = linkedList.iterator();
        while (iterator.hasNext()) {
            YunRequestListener listener = (YunRequestListener) iterator.next();
            listener.execute(this.clone());
        }
        RequestConfig requestConfig = this.timeoutConfig;
        // The fixed connect timeout and current read timeout overwrite whatever timeoutConfig
        // held.
        requestConfig.connectTimeout = this.connectTimeout;
        requestConfig.readTimeout = this.readTimeout;
        // Extra headers from the config are merged in and override request headers with the same
        // name.
        this.headers.putAll(requestConfig.extraHeaders);

        HttpResponse response = networkRequest.execute(url, method, body, headers, timeoutConfig);
        // extra and tag go along into the response, which is also kept in the response field for
        // later checks.
        this.response = new ApiResponse(response, extra, tag);


        response.code();
        return this.response;
    }

    public final String getKey() {
        // Puts the url, method and creation time each in brackets, joined by underscores, so each
        // request gets a readable log key.
        return StringBuilderHelper.endWithString(LogHelper.builderOf("[", this.url, "]_[", this.method, "]_["), this.timestamp, "]");
    }

    public final String getBaseUrl() {
        try {
            URL url = new URL(this.url);
            return url.getProtocol() + "://" + url.getHost();
        } catch (MalformedURLException ex) {
            return null;
        }

    }

    public final void notifyError(final YunException exception) {
        // The monitor is told before the listeners, and listeners get this request itself rather
        // than a clone.
        if (networkRequest != null && networkRequest.getMonitor() != null) {
            networkRequest.getMonitor().onException(exception);
        }
        final LinkedList<YunRequestListener> listeners = new LinkedList<>(this.listeners);
        for (final YunRequestListener listener : listeners) {
            listener.onException(this, exception);
        }
    }

    public final void notifySuccess() {
        if (networkRequest != null && networkRequest.getMonitor() != null) {
            networkRequest.getMonitor().onSuccess();
        }
        final LinkedList<YunRequestListener> listeners = new LinkedList<>(this.listeners);
        // As in notifyError, listeners are called on a copy of the set.
        for (final YunRequestListener listener : listeners) {
            listener.onSuccess(this);
        }
    }

    public final void post(YunRequestBody body) {
        // The method is written as "Post". A null body clears the body but leaves any earlier
        // Content-Type header in place.
        this.method = "Post";
        if (body != null) {
            this.headers.put("Content-Type", body.contentType);
        }
        this.body = body;
    }

    public final void put(YunRequestBody body) {
        this.method = "Put";
        if (body != null) {
            this.headers.put("Content-Type", body.contentType);
        }
        this.body = body;
    }

    public final void replaceDomain(String host) {
        if (this.url != null && host != null) {
            String originalUrl = this.url;
            this.url = domainPattern.matcher(originalUrl).replaceFirst(host);
        }
        setUrl(this.url);
    }

    public final void setUrl(String url) {
        this.url = url;
        YunConfig.instance().isOverseaVersion();
    }
}
