package cn.norvavio.yunkit.util;

import unnamed.JsonContext;
import unnamed.JsonConverterBuilder;

public final class GsonUtil {
    private GsonUtil() {
        throw new UnsupportedOperationException();
    }

    public static JsonContext getInstance() {
        return SingletonHolder.GSON;
    }

    public static JsonContext getNormalInstance() {
        return SingletonHolder.NORMAL_GSON;
    }

    /**
     * Both instances are built once, on first use of either getter; class initialization makes
     * that one-time setup thread-safe.
     */
    public static class SingletonHolder {
        static final JsonContext GSON;
        static final JsonContext NORMAL_GSON;

        static {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            GSON = builder.build();
            NORMAL_GSON = new JsonContext();
        }
    }
}
