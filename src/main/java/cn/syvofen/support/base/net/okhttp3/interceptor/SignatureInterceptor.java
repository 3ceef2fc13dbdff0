/*
 * Asks a SignatureProcessor for signing headers and appends them before the request proceeds. The
 * processor receives the method, URL, headers and body bytes. Request headers are copied into a
 * mutable map so the body's content type can be added for signing without changing the request
 * itself. The body is buffered only when the processor does not ignore request data; otherwise it
 * gets an empty byte array. When there is no processor, or it returns no headers, the original
 * request proceeds as is.
 */
package cn.syvofen.support.base.net.okhttp3.interceptor;

import android.util.Pair;

import cn.syvofen.support.base.net.signature.SignatureProcessor;
import cn.syvofen.support.base.utils.KCollections;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import okio.Buffer;
import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {
    private final SignatureProcessor mSignProcessor;

    public SignatureInterceptor(SignatureProcessor signProcessor) {
        this.mSignProcessor = signProcessor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (this.mSignProcessor != null) {
            Request request = chain.request();
            Headers headers = request.headers();
            RequestBody requestBody = request.body();
            // OkHttp's toMultimap builds a TreeMap keyed by lower-cased header names. The cast
            // relies on that, and the lower-case "content-type" lookup below depends on it.
            TreeMap treeMap = (TreeMap) headers.toMultimap();
            HashMap hashMap = new HashMap(treeMap);
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                if (!this.mSignProcessor.ignoreRequestData()) {
                    requestBody.writeTo(buffer);
                }

                // A media type set on the body is not part of request.headers(). It is added for
                // signing only when no explicit content-type header exists.
                if (!hashMap.containsKey("content-type") && requestBody.contentType() != null) {
                    hashMap.put("content-type", Collections.singletonList(requestBody.contentType().toString()));
                }
            }

            SignatureProcessor signProcessor = this.mSignProcessor;
            String method = request.method();
            HttpUrl httpUrl = request.url();
            URL url = null;
            try {
                url = new URL(httpUrl.toString());
            } catch (MalformedURLException e) {
                // A parse failure is rethrown unchecked, so it leaves intercept as a
                // RuntimeException rather than an IOException.
                throw new RuntimeException(e);
            }

            // The buffer is empty when there is no body or request data is ignored, so the
            // processor then gets a zero-length array.
            List<Pair<String, String>> signHeaders = signProcessor.sign(method, url, hashMap, buffer.readByteArray(buffer.size()));
            if (!KCollections.isEmpty(signHeaders)) {
                Request.Builder requestBuilder = request.newBuilder();
                Iterator iterator = signHeaders.iterator();

                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    // Pairs with a null side are dropped. Valid pairs are appended, so they do not
                    // replace headers of the same name.
                    if (pair != null && pair.first != null && pair.second != null) {
                        requestBuilder.addHeader((String) pair.first, (String) pair.second);
                    }
                }

                return chain.proceed(requestBuilder.build());
            }
        }

        return chain.proceed(chain.request());
    }
}
