/*
 * Implements ProxyHandler on OkHttp. One shared OkHttpClient.Builder holds the proxy that setProxy
 * sets and cleanProxy clears. Each NetworkRequest from createRequest builds a new OkHttpClient
 * from that builder with the timeouts of its RequestConfig. execute maps the method name, picks a
 * request body from the YunRequestBody fields, runs the call synchronously and wraps the response
 * in OkResponse. cancel stops the last call started by that NetworkRequest.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.exception.YunException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.internal.http.HttpMethod;
import okhttp3.Headers;
import unnamed.HttpResponse;
import unnamed.JsonHolder;
import okhttp3.MediaType;
import unnamed.NetworkRequest;
import okhttp3.internal.connection.RealCall;
import okhttp3.OkHttpClient;
import unnamed.ProxyHandler;
import okhttp3.RequestBody;
import unnamed.YunRequestBody;
import okhttp3.Request;
import unnamed.RequestConfig;
import unnamed.RequestMonitor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.StringUtils2;

class DefaultNetWork implements ProxyHandler {

    /**
     * Shared by all requests and changed on every execute. A proxy change applies only to clients
     * built after it.
     */
    private final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();

    public DefaultNetWork() {
        // Called from the constructor, so an override runs before the subclass's own field
        // initialisers.
        onClientCreated(mClientBuilder);
    }

    public void onClientCreated(OkHttpClient.Builder builder) {
    }

    private Charset getUtf8() {
        try {
            return Charset.forName("UTF-8");
        } catch (Exception e) {
            return Charset.defaultCharset();
        }
    }

    @Override
    public NetworkRequest createRequest() {
        return new NetworkRequest() {

            // Holds this request object's most recent call. It stays null until execute creates
            // the call.
            private Call mCall;

            @Override
            public void cancel() {
                // Before execute, or if execute failed before creating the call, cancel does
                // nothing.
                if (mCall != null) {
                    ((RealCall) mCall).cancel();
                }
            }

            @Override
            public RequestMonitor getMonitor() {
                // A new no-op monitor is returned on every call, so success and failure are not
                // recorded here.
                return new RequestMonitor() {
                    @Override
                    public void onException(YunException e) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                };
            }

            @Override
            public HttpResponse execute(String url, String method, YunRequestBody body, Map<String, String> headers, RequestConfig config) throws IOException {
                final OkHttpClient.Builder builder = mClientBuilder;
                final OkHttpClient client;
                // The timeouts and the client copied from the builder are set under one lock, so
                // concurrent requests cannot build a client with another request's timeouts.
                synchronized (builder) {
                    builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
                    builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
                    client = new OkHttpClient(builder);
                }

                // 这里只识别常用类型，不在这里处理相对少见的类型
                switch (method) {
                    case "Post":
                        method = "POST";
                        break;
                    case "Get":
                        method = "GET";
                        break;
                    case "Put":
                        method = "PUT";
                        break;
                    case "Delete":
                        method = "DELETE";
                        break;
                    case "HEAD":
                        // keep it
                        break;
                    default:
                        method = "GET";
                        break;
                }

                Request.Builder request = new Request.Builder();
                request.url(url);
                request.headers(Headers.of(headers));

                if (body != null) {
                    String content = body.content;
                    JsonHolder jsonHolder = body.json;
                    byte[] bytes = body.bytes;
                    String contentType = body.contentType;
                    File file = body.file;
                    // "empty" means neither a file nor a stream is set. A body with either one is
                    // streamed, and only content, json or bytes use the in-memory branches.
                    boolean empty = file == null && body.inputStream == null;

                    if (!empty) {
                        MediaType mediaType = StringUtils2.toMediaTypeOrNull(contentType);
                        long lengthHeader = body.contentLength;
                        // A non-positive length falls back to the file's size. A stream with no
                        // given length is sent chunked (length -1).
                        if (lengthHeader <= 0) {
                            if (file != null && file.exists()) {
                                // For example, contentLength 0 with a 2048-byte file sends length
                                // 2048, while a stream alone sends -1.
                                lengthHeader = file.length();
                            } else {
                                lengthHeader = -1;
                            }
                        }
                        // StreamBody is given the parsed media type, the resolved length and the
                        // stream opened by body.openStream().
                        request.method(method, new StreamBody(mediaType, lengthHeader, body.openStream()));
                    } else {
                        // For JSON the holder wins over content, content over bytes, and with none
                        // the body is "{}". Its charset is always UTF-8, whatever contentType says.
                        if (jsonHolder != null || (contentType != null && contentType.contains("json") && (content != null || bytes == null))) {
                            // TODO 这里暂不考虑外链json的charset
                            MediaType type = null;
                            try {
                                type = StringUtils2.toMediaType("application/json; charset=utf-8");
                            } catch (IllegalArgumentException e) {
                                // 解析失败时不指定类型
                            }
                            String jsonContent;
                            if (jsonHolder != null) {
                                jsonContent = jsonHolder.json.toString();
                            } else {
                                if (content != null) {
                                    jsonContent = content;
                                } else {
                                    jsonContent = "{}";
                                }
                            }

                            request.method(method, RequestBody.create(type, jsonContent));
                        } else if (bytes != null) {
                            MediaType mediaType = StringUtils2.toMediaTypeOrNull(contentType);
                            // The bytes are sent unchanged, with the media type parsed from
                            // contentType.
                            request.method(method, RequestBody.create(mediaType, bytes));
                        } else {
                            MediaType mediaType = StringUtils2.toMediaTypeOrNull(contentType);
                            // Reached with neither JSON nor bytes. content is encoded in the
                            // charset named in contentType, or UTF-8 when none is named, so
                            // content must be non-null here.
                            Charset charset = getUtf8();
                            if (mediaType != null) {
                                charset = mediaType.charset(null);
                                if (charset == null) {
                                    charset = getUtf8();
                                }
                            }
                            request.method(method, RequestBody.create(mediaType,
                                    content.getBytes(charset)));
                        }
                    }
                } else {
                    RequestBody emptyBody = null;
                    // With no body, an empty JSON-typed body is sent only when
                    // HttpMethod.requiresRequestBody says the method needs one. Otherwise the body is
                    // null.
                    if (HttpMethod.requiresRequestBody(method)) {
                        MediaType type = null;
                        try {
                            type = StringUtils2.toMediaType("application/json; charset=utf-8");
                        } catch (IllegalArgumentException e) {
                            // 解析失败时不指定类型
                        }
                        emptyBody = RequestBody.create(type, "");
                    }
                    request.method(method, emptyBody);
                }

                // The call is stored before it runs, so cancel from another thread can stop a
                // request in progress. execute blocks until the response arrives or fails.
                RealCall call = new RealCall(client, request.build(), false);
                mCall = call;
                Response clientResponse = call.execute();
                // The caller must close the OkResponse, or read bodyString, to release the
                // connection.
                return new OkResponse(clientResponse);
            }
        };
    }

    @Override
    public void setProxy(Proxy proxy) {
        OkHttpClient.Builder builder = mClientBuilder;
        builder.proxy(proxy);
    }

    @Override
    public void cleanProxy() {
        OkHttpClient.Builder builder = mClientBuilder;
        builder.proxy(null);
    }

    /**
     * Adapts an OkHttp Response to HttpResponse. A missing body reads as "" for contentType and
     * bodyString, 0 for contentLength and null for bodyByteStream.
     */
    public class OkResponse implements HttpResponse {
        private final Response response;

        public OkResponse(Response response) {
            this.response = response;
        }

        @Override
        public int code() {
            return response.code();
        }

        @Override
        public String contentType() throws IOException {
            if (response.body() != null && response.body().contentType() != null) {
                return response.body().contentType().toString();
            }
            return "";
        }

        @Override
        public long contentLength() {
            Response response = this.response;
            return response.body() == null ? 0 : response.body().contentLength();
        }

        @Override
        public InputStream bodyByteStream() throws IOException {
            ResponseBody body = response.body();
            return body == null ? null : body.byteStream();
        }

        @Override
        public String bodyString() throws IOException {
            ResponseBody body = response.body();
            // string() reads the whole body into memory, and the body can be consumed only once.
            return body == null ? "" : body.string();
        }

        @Override
        public String header(String name) {
            // Returns null when the header is absent.
            return response.header(name, null);
        }

        @Override
        public Map<String, List<String>> headers() {
            return response != null ? response.headers().toMultimap() : null;
        }

        @Override
        public boolean isSuccessful() {
            return response.isSuccessful();
        }

        @Override
        public void close() {
            response.close();
        }
    }

}
