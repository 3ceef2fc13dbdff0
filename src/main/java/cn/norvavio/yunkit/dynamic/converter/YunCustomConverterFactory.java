/*
 * Builds converters for response types assignable to YunRespData. A converter allocates the target
 * without running any constructor, then fills fields marked with Binding: the value "body"
 * receives the body converted by Gson to the first type argument of the YunRespData supertype, and
 * a value starting with "header." receives the list found by walking the response headers along
 * the remaining dot-separated keys. Fields with other binding values are left at their defaults. A
 * YunJsonException from body conversion reaches the caller, a failed header lookup only skips that
 * field, and any other failure makes the whole result null.
 */
package cn.norvavio.yunkit.dynamic.converter;

import cn.norvavio.yunkit.dynamic.GsonConverter;
import cn.norvavio.yunkit.dynamic.ResultConverter;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.YunRespData;
import cn.norvavio.yunkit.runtime.Binding;
import cn.norvavio.yunkit.util.Util;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.internal.UnsafeAllocator;
import unnamed.ApiResponse;
import unnamed.MapValueNode;
import unnamed.ValueNode;

public class YunCustomConverterFactory implements ResultConverter.Factory {

    public static class YunCustomConverter implements ResultConverter {

        private final Class<?> mClassType;
        private final Class<YunRespData> mSuperClass;
        /**
         * Expected to be a ParameterizedType; if it is not, the cast below throws and convert
         * returns null.
         */
        private final Type mSuperType;
        private final ResultConverter mDefaultConverter;

        public YunCustomConverter(Class<?> classType, Type superType, Class<YunRespData> superClass, ResultConverter defaultConverter) {
            mClassType = classType;
            mSuperClass = superClass;
            mSuperType = superType;
            mDefaultConverter = defaultConverter;
        }

        @Override
        public Object convert(ApiResponse apiResponse, String body, Type type)
                throws YunJsonException {
            try {
                // No constructor or field initializer runs, so every field not set below keeps its
                // zero, false or null default.
                Object result = UnsafeAllocator.INSTANCE.newInstance(mClassType);
                // Only fields declared on the target class itself and on YunRespData are scanned;
                // fields of any class in between are not.
                Field[] farr = mClassType.getDeclaredFields();
                Field[] suprs = mSuperClass.getDeclaredFields();
                Field[] fs = new Field[farr.length + suprs.length];
                System.arraycopy(farr, 0, fs, 0, farr.length);
                System.arraycopy(suprs, 0, fs, farr.length, suprs.length);
                for (int i = 0, len = fs.length; i < len; i++) {
                    Field f = fs[i];
                    Binding binding = f.getAnnotation(Binding.class);
                    if (binding == null) continue;
                    String key = binding.value();
                    if ("body".equals(key)) {
                        if (!f.isAccessible()) f.setAccessible(true);
                        // For a class declared as Foo extends YunRespData<Bar>, t is Bar and the
                        // body is parsed by Gson as a Bar.
                        Type t = ((ParameterizedType) mSuperType).getActualTypeArguments()[0];
                        f.set(result, mDefaultConverter.convert(apiResponse, body, t));
                    } else if (key != null) {
                        // A binding of "header.content-type" gives the chain [header,
                        // content-type]; the first element selects the source.
                        LinkedList<String> keyChain = new LinkedList<>(Arrays.asList(key.split("\\.")));
                        String headOrBody = keyChain.remove();
                        if ("header".equals(headOrBody)) {
                            try {
                                LinkedList<String> c = new LinkedList<>(keyChain);
                                // The walk starts from a node over the response's full header map.
                                ValueNode vn = new MapValueNode(0, apiResponse.httpResponse.headers());

                                // 按 key 链逐级查找响应头
                                while (!c.isEmpty()) {
                                    String k = c.removeFirst();
                                    if (vn == null) break;
                                    // Keys are lowercased before each lookup, so the binding's
                                    // case does not matter; once a lookup yields null the
                                    // remaining keys are skipped.
                                    vn = vn.resolveKey(k.toLowerCase());
                                }

                                List<?> item = null;
                                // The found value must be a list; anything else throws a
                                // ClassCastException that the catch below swallows, leaving the
                                // field unset.
                                if (vn != null) item = (List<?>) vn.getValue();

                                if (!f.isAccessible()) f.setAccessible(true);
                                // A missing header sets the field to null.
                                f.set(result, item);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
                return result;
            } catch (YunJsonException e) {
                // A body that fails to parse reaches the caller.
                throw e;
            } catch (Exception e) {
                // Reflection errors, a non-parameterized supertype and any other failure all
                // produce a null result rather than a partial object.
                return null;
            }
        }
    }

    @Override
    public ResultConverter create(Type type) {
        Class<?> clazz = Util.getTypeClass(type);
        if (clazz == null) return null;
        // Rejecting non-YunRespData types lets later factories or the Gson fallback handle them.
        if (!YunRespData.class.isAssignableFrom(clazz)) return null;
        Type superType = Util.getGenericSuperclass(type, YunRespData.class);
        Class<?> superClass = Util.getTypeClass(superType);
        if (superClass == null) return null;
        // Each converter gets its own GsonConverter for the body field.
        return new YunCustomConverter(clazz, superType, YunRespData.class, new GsonConverter());
    }
}
