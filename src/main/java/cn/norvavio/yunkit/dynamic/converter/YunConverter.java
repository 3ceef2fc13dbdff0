/*
 * Chooses how a response body is converted for a requested type. Void types give null at once;
 * otherwise a converter cached for the type is reused, else the first factory in list order that
 * returns a non-null converter is cached and used, else a Gson converter handles the body. The
 * cache is shared by all calls on this instance, so a type's converter is built at most once per
 * successful factory lookup.
 */
package cn.norvavio.yunkit.dynamic.converter;

import cn.norvavio.yunkit.dynamic.GsonConverter;
import cn.norvavio.yunkit.dynamic.ResultConverter;
import cn.norvavio.yunkit.exception.YunJsonException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;

public class YunConverter implements ResultConverter {

    private final Map<Type, ResultConverter> mConverterCache;
    private final ResultConverter mDefault;
    private final List<Factory> mFactories;

    public YunConverter(List<Factory> factories) {
        // The synchronized map makes each get and put atomic; two threads missing at once may both
        // build a converter, and the later put wins.
        mConverterCache = Collections.synchronizedMap(new HashMap<Type, ResultConverter>());
        mDefault = new GsonConverter(); // use default gson
        mFactories = factories;
    }

    private ResultConverter getConverter(Type type) {
        ResultConverter rc = mConverterCache.get(type);
        if (rc == null) {
            // A miss always rescans the factories; types that no factory handles are never cached,
            // so they repeat the scan on every call.
            return getConverterByFactories(type);
        }
        return rc;
    }

    private ResultConverter getConverterByFactories(Type type) {
        // List order is priority: the first factory returning a converter wins even if a later one
        // would also accept the type.
        for (ResultConverter.Factory factory : mFactories) {
            ResultConverter converter = factory.create(type);
            if (converter != null) {
                mConverterCache.put(type, converter);
                return converter;
            }
        }
        return null;
    }

    private boolean isVoidType(Type type) {
        return type.equals(void.class) || type.equals(Void.class);
    }

    @Override
    public Object convert(ApiResponse apiResponse, String body, Type type) throws YunJsonException {
        // return null if type is void or java.lang.Void
        if (isVoidType(type)) {
            return null;
        }

        ResultConverter converter = getConverter(type);
        if (converter == null) {
            // Gson is the fallback for every type that no factory claims.
            return mDefault.convert(apiResponse, body, type);
        }

        return converter.convert(apiResponse, body, type);
    }
}
