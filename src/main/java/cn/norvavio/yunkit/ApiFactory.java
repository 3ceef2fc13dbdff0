/*
 * Builds and caches a dynamic proxy per API interface. Each proxy turns an interface call into a
 * YunRequest through RequestFactory and runs it with a ProxyApiExecutor obtained from the YunBase
 * context. It then converts the JSON reply to the method's generic return type, using a
 * YunConverter built from YunCustomConverterFactory and JsonParseConverterFactory. The proxy also
 * implements Probe and ProbeResult: with probe mode on, calls only build and remember their
 * request without sending it. A YunException from a call is mapped by StandardYunHandler using the
 * first exception type the method declares.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.dynamic.ExceptionHandler;
import cn.norvavio.yunkit.dynamic.RequestFactory;
import cn.norvavio.yunkit.dynamic.ResultConverter;
import cn.norvavio.yunkit.dynamic.StandardYunHandler;
import cn.norvavio.yunkit.dynamic.converter.JsonParseConverterFactory;
import cn.norvavio.yunkit.dynamic.converter.YunConverter;
import cn.norvavio.yunkit.dynamic.converter.YunCustomConverterFactory;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import com.google.gson.Gson;

public class ApiFactory {
    /**
     * Keyed by interface class. Each entry is one proxy, and its probe state is shared by every
     * caller of that interface.
     */
    private final Map<Class, Object> mCache;
    private final YunBase mApiContext;
    private final RequestFactory mFactory;
    private final ResultConverter mConverter;
    private final ExceptionHandler mHandler;

    public ApiFactory(YunBase yunBase) {
        this.mApiContext = yunBase;
        this.mCache = new ConcurrentHashMap<>();
        this.mFactory = new RequestFactory();
        this.mConverter = new YunConverter(Arrays.<ResultConverter.Factory>asList(new YunCustomConverterFactory(), new JsonParseConverterFactory()));
        this.mHandler = new StandardYunHandler();
    }

    private YunException handleApiException(YunException yunException, Class<?>[] exceptionTypes) {
        // With no declared exception types, the original exception is thrown unchanged. Otherwise
        // only the first declared type is used: a method declaring (A, B) is mapped via A.
        return (exceptionTypes == null || exceptionTypes.length <= 0) ? yunException : this.mHandler.handle(exceptionTypes[0], yunException);
    }

    @SuppressWarnings("unchecked")
    public <T> T createApi(final Class<T> tClass) {
        Object obj = this.mCache.get(tClass);
        if (obj == null) {
            obj = Proxy.newProxyInstance(tClass.getClassLoader(), new Class[]{tClass, Probe.class, ProbeResult.class}, new InvocationHandler() {
                // Per-proxy state. Probe mode stays on until setProbeMode(false) is called.
                private boolean mProbeMode = false;
                private YunRequest mLastRequest = null;

                @Override
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                    // getProbResult returns the request captured by the last call made in probe
                    // mode, or null if there has been none.
                    if (m.getDeclaringClass() == ProbeResult.class) {
                        return this.mLastRequest;
                    }
                    if (m.getDeclaringClass() == Probe.class) {
                        if (args != null && args.length > 0) {
                            // The argument is read through toString and Boolean.parseBoolean, so
                            // true enables probe mode and anything else disables it. A call
                            // without arguments leaves the mode unchanged.
                            this.mProbeMode = Boolean.parseBoolean(args[0].toString());
                        }
                        return null;
                    }
                    // A fresh executor is obtained for each call. It is passed to the request
                    // factory and also used to run the request.
                    ProxyApiExecutor proxyApiExecutor = ApiFactory.this.mApiContext.createApi(ProxyApiExecutor.class);
                    YunRequest request = ApiFactory.this.mFactory.create(proxyApiExecutor, ApiFactory.this.mApiContext, tClass, m, args);
                    // In probe mode the request is built but never sent, and the method returns
                    // null.
                    if (this.mProbeMode) {
                        this.mLastRequest = request;
                        return null;
                    }
                    Type genericReturnType = m.getGenericReturnType();
                    try {
                        // The response JSON is turned back into text, then converted to the
                        // method's generic return type.
                        // The response is read after the call, so the JSON is fetched first.
                        String json = proxyApiExecutor.executeJson(request).toString();
                        return ApiFactory.this.mConverter.convert(request.response, json, genericReturnType);
                    } catch (YunException e) {
                        // Only YunException is remapped. Other exceptions leave invoke unchanged.
                        throw ApiFactory.this.handleApiException(e, m.getExceptionTypes());
                    }
                }
            });
            this.mCache.put(tClass, obj);
        }
        return (T) obj;
    }

    public interface Probe {
        public void setProbeMode(boolean probeMode);
    }

    public interface ProbeResult {
        public YunRequest getProbResult();
    }

    /**
     * execute parses the reply into a given class, while executeJson returns the raw JSONObject
     * that the proxy path uses.
     */
    public static class ProxyApiExecutor extends ApiRequest {
        public Object execute(YunRequest request, Class<?> cls) throws YunException {
            return parseJson(request, cls, super.execute(request));
        }

        public JSONObject executeJson(YunRequest request) throws YunException {
            return super.execute(request);
        }

        @SuppressWarnings("unchecked")
        public <T> T parseJson(YunRequest request, Class<T> cls, JSONObject json) throws YunException {
            // void.class yields null without reading the JSON.
            if (void.class.equals(cls)) {
                return null;
            }
            try {
                // A constructor taking JSONObject is preferred. Any exception it throws is reported
                // as a JSON error.
                return cls.getConstructor(JSONObject.class).newInstance(json);
            } catch (InvocationTargetException e) {
                Throwable target = e.getTargetException();
                // An exception from the constructor is normalised to JSONException; a non-JSON one
                // is wrapped with its text and cause. It is then rethrown as YunJsonException with
                // the raw JSON and the request tag.
                JSONException cause = target instanceof JSONException ? (JSONException) target
                        : (JSONException) new JSONException(String.valueOf(target)).initCause(target);
                throw new YunJsonException(json.toString(), cause, request.tag);
            } catch (NoSuchMethodException e) {
                // A class without a JSONObject constructor is built by Gson from the JSON text.
                return new Gson().fromJson(json.toString(), cls);
            } catch (Exception e) {
                // Any other reflection failure, such as an abstract class or an inaccessible
                // constructor, returns null.
                return null;
            }
        }
    }
}
