/*
 * Shares two Gson instances: one built by JsonConverterBuilder after configure(), and a plain
 * default Gson.
 */
package cn.norvavio.yunkit.util;

import com.google.gson.Gson;
import unnamed.JsonConverterBuilder;

public final class GsonUtil {
    private GsonUtil() {
        throw new UnsupportedOperationException();
    }

    public static Gson getInstance() {
        return SingletonHolder.GSON;
    }

    public static Gson getNormalInstance() {
        return SingletonHolder.NORMAL_GSON;
    }

    /**
     * Holder idiom: both fields are created together on first access through this class's static
     * initialization, which the JVM runs once and thread-safely.
     */
    public static class SingletonHolder {
        static final Gson GSON;
        static final Gson NORMAL_GSON;

        static {
            JsonConverterBuilder builder = new JsonConverterBuilder();
            builder.configure();
            GSON = builder.build();
            NORMAL_GSON = new Gson();
        }
    }
}
