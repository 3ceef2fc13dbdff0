/*
 * Keeps three Gson instances in static fields, each built on first request from a fresh
 * JsonConverterBuilder: a plain build, a build after applyDefaults, and a build with
 * convertEnabled set to false before applyDefaults. The static toJSONString and instance helpers
 * use only the applyDefaults variant; the other two are reached through companion getters.
 */
package cn.norvavio.moffice.main.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import unnamed.JsonConverterBuilder;

public final class JSONUtil {
    public static final Companion Companion = new Companion(null);
    private static Gson gson;
    private static Gson gsonConvert;
    private static Gson gsonNormal;

    private JSONUtil() {
        // All use goes through static members; creating an instance, even by reflection, throws.
        throw new RuntimeException("cannot invoke");
    }

    public static final <T> T instance(String value, Class<T> tClass) {
        return Companion.instance(value, tClass);
    }

    public static final <T> String toJSONString(T data) {
        return Companion.toJSONString(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Gson getGsonNormal() {
            if (JSONUtil.gsonNormal == null) {
                JSONUtil.gsonNormal = new JsonConverterBuilder().build();
            }
            return JSONUtil.gsonNormal;
        }

        public final Gson getGson() {
            if (JSONUtil.gson == null) {
                JsonConverterBuilder builder = new JsonConverterBuilder();
                builder.applyDefaults();
                JSONUtil.gson = builder.build();
            }
            return JSONUtil.gson;
        }

        public final Gson getConvertGson() {
            if (JSONUtil.gsonConvert == null) {
                JsonConverterBuilder jsonConverterBuilder = new JsonConverterBuilder();
                // This flag is the only setting that separates this converter from the one getGson
                // builds.
                jsonConverterBuilder.convertEnabled = false;
                jsonConverterBuilder.applyDefaults();
                JSONUtil.gsonConvert = jsonConverterBuilder.build();
            }
            return JSONUtil.gsonConvert;
        }

        public final <T> String toJSONString(T data) {
            Gson gson = getGson();
            // Returns null instead of serializing when no converter is available.
            if (gson == null) {
                return null;
            }
            return gson.toJson(data);
        }

        public final <T> T instance(String value, Class<T> tClass) {
            Gson gson = getGson();
            if (gson == null) {
                return null;
            }
            // Gson returns null for a null or empty input string and throws a JsonSyntaxException
            // on malformed JSON.
            return gson.fromJson(value, tClass);
        }
    }
}
