/*
 * Builds converters that turn a response body into an instance of a class that has a public
 * constructor taking a JSONObject. create accepts only plain Class types and looks that
 * constructor up once; each converter then parses the body into a JSONObject and invokes the
 * stored constructor reflectively. Every failure reaches the caller as YunJsonException carrying
 * the body text, and construction failures also carry the request URL.
 */
package cn.norvavio.yunkit.dynamic.converter;

import cn.norvavio.yunkit.dynamic.ResultConverter;
import cn.norvavio.yunkit.exception.YunJsonException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;

public class JsonParseConverterFactory implements ResultConverter.Factory {

    public static class JsonParseConverter implements ResultConverter {

        private final Class<?> mTypeClazz;
        /**
         * Public constructor taking a single JSONObject, resolved once in create and reused for
         * every response.
         */
        private final Constructor<?> mJsonConstructor;

        private JsonParseConverter(Constructor<?> constructor, Class<?> typeClazz) {
            mTypeClazz = typeClazz;
            mJsonConstructor = constructor;
        }

        /**
         * 把ResponseBody转换为实体class。
         */
        @SuppressWarnings({"unchecked"})
        private <T> T convertBodyClass(String url, String resultStr, Class<T> aClass) throws YunJsonException {
            JSONObject jsonObj = null;
            try {
                // A body that is not valid JSON fails here, before any type check, and the
                // exception carries no URL.
                jsonObj = new JSONObject(resultStr);
            } catch (JSONException e) {
                throw new YunJsonException(resultStr, e);
            }
            try {
                // A void target yields null, but only after the body has parsed as JSON.
                if (void.class.equals(aClass)) {
                    return null;
                }
                return ((T) mJsonConstructor.newInstance(jsonObj));
            } catch (InvocationTargetException e) {
                Throwable targetException = e.getTargetException();
                // A JSONException thrown inside the entity constructor is rethrown as is, any other
                // failure wrapped in one, with the request URL attached.
                if (targetException instanceof JSONException) {
                    throw new YunJsonException(jsonObj.toString(), (JSONException) targetException, url);
                }
                // Any non-JSON exception from the entity constructor, such as a
                // NullPointerException, is first wrapped in a JSONException so YunJsonException
                // always gets one.
                throw new YunJsonException(jsonObj.toString(), new JSONException(targetException), url);
            } catch (Exception e) {
                // Reflection failures such as an abstract class or an inaccessible constructor
                // land here; InvocationTargetException never does because its clause comes first.
                throw new YunJsonException(jsonObj.toString(), new JSONException(e), url);
            }
        }

        @Override
        public Object convert(ApiResponse apiResponse, String body, Type type) throws YunJsonException {
            // The type argument is ignored: the target class was fixed when the factory created
            // this converter.
            return convertBodyClass(apiResponse.url, body, mTypeClazz);
        }
    }

    @Override
    public ResultConverter create(Type type) {
        if (type instanceof Class) {
            Class<?> clazz = (Class<?>) type;
            Constructor constructor;
            try {
                // getConstructor finds public constructors only, so a class whose JSONObject
                // constructor is private or package-private is rejected.
                constructor = clazz.getConstructor(JSONObject.class);
            } catch (Exception e) {
                // Returning null tells YunConverter to try the next factory and finally fall back
                // to Gson.
                return null;
            }
            return new JsonParseConverter(constructor, clazz);
        }

        // Parameterized types such as List<Foo> are not Class instances and are left to other
        // factories.
        return null;
    }

}
