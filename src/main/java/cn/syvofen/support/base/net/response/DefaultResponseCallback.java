/*
 * Turns a response body into T with Gson, reading T from the generic superclass of the runtime
 * class. onConvertBackground reads the body with stringSafe and hands it to fromJson. A
 * JsonParseException is logged and becomes a null result; the other callbacks are empty.
 */
package cn.syvofen.support.base.net.response;

import cn.syvofen.support.base.net.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import unnamed.Logger3;

@SuppressWarnings("unused")
public class DefaultResponseCallback<T> implements ResponseCallback<T> {
    private static volatile Gson gson;

    public DefaultResponseCallback() {
    }

    public final T fromJson(String responseBodyString) throws JsonParseException {
        if (responseBodyString == null) {
            return null;
        }
        // Only a subclass that fixes the type argument, such as an anonymous new
        // DefaultResponseCallback<User>(){}, has a parameterized superclass. A plain new
        // DefaultResponseCallback<User>() has Object as its superclass and gets null here.
        Type superType = this.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)){
            return null;
        }
        ParameterizedType type = (ParameterizedType) superType;
        if (type == null) {
            return null;
        }
        Type[] types = type.getActualTypeArguments();
        if (types.length < 1) {
            return null;
        }
        Class<T> clz = (Class<T>) (types[0]);
        if (null == clz) {
            return null;
        }

        // When T is String or a supertype of it such as Object, the raw body is returned without
        // parsing.
        if (clz.isAssignableFrom(String.class)){
            return (T) responseBodyString;
        }

        return getGson().fromJson(responseBodyString, clz);
    }

    /**
     * Lazily creates a Gson kept in a static field, so every instance uses that field's value.
     */
    public Gson getGson() {
        if (gson == null) {
            synchronized (DefaultResponseCallback.class) {
                gson = new Gson();
            }
        }
        return gson;
    }

    @Override
    public int onRetryBackground(HttpRequest request, int retryCount, int backoff, Exception e) {
        return 0;
    }

    @Override
    public void onCancel(HttpRequest request) {

    }

    @Override
    public T onConvertBackground(HttpRequest request, IHttpResponse response) throws IOException {
        try {
            return fromJson(response.stringSafe());
        } catch (JsonParseException e) {
            Logger3.logError("DefaultResponseCallback", e.getLocalizedMessage());
        }
        return null;
    }

    @Override
    public void onFailure(HttpRequest request, int code, int netCode, Exception e) {

    }

    @Override
    public void onSuccess(HttpRequest request, T result) {

    }
}
