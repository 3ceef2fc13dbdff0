/*
 * One configuration module as parsed by Gson: id, name, a validity window in seconds and a raw
 * JSON value. isEnabled checks the window against the clock, and getValue and getValueToBean
 * return nothing useful outside it. castAs converts the whole value to a given type without that
 * check. In multi-language builds, the castAs and getValueToBean paths localize a deep copy of the
 * tree before converting it. Conversion failures are logged with name and id and give null.
 */
package cn.norvavio.comb.bean;

import cn.syvofen.support.base.utils.KLanguageUtil;

import java.lang.reflect.Type;

import com.google.gson.JsonNull;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import unnamed.JsonConverter;
import unnamed.KotlinClassHolder;
import unnamed.Logger3;
import com.google.gson.annotations.SerializedName;

/**
 * 模块信息
 */
public class ModuleBean {

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Unix seconds. isEnabled compares both bounds against the current time.
     */
    @Expose
    @SerializedName("expire_time")
    public long expireTime;

    @Expose
    @SerializedName("effective_time")
    public long effectiveTime;

    /**
     * Raw configuration tree. getValue and getValueToBean need a JSON object here, while castAs
     * converts whatever element it is.
     */
    @Expose
    @SerializedName("value")
    public JsonElement value;

    @SuppressWarnings("unchecked")
    public <T> T castAs(Type to) {
        T t = null;
        try {
            JsonElement configValue = value;
            // localize is applied to a deep copy, so the stored value stays as it was received.
            if (KLanguageUtil.isMultiLanguageVersion && value != null) {
                configValue = value.deepCopy();
                KotlinClassHolder.localize(configValue);
            }
            t = (T) JsonConverter.DEFAULT.fromTree(configValue, to);
        } catch (Throwable e) {
            String s = name + ":" + id;
            try {
                s += value;
            } catch (Throwable e1) {
                s += e1;
            }
            Logger3.error(s, e);
        }
        return t;
    }

    /**
     * Forwards to the Type overload, so the same null-on-failure rule holds.
     */
    public <T> T castAs(Class<T> to) {
        return castAs((Type) to);
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) throws ClassCastException {
        if (!isEnabled()) {
            return defaultValue;
        }

        JsonElement config = value;

        if (config instanceof JsonObject) {
            Object result = ((JsonObject) config).get(key);
            if (result != null && result != JsonNull.INSTANCE) {

                if (result instanceof JsonPrimitive) {
                    JsonPrimitive activeConfig = (JsonPrimitive) result;

                    if (activeConfig.isNumber()) {
                        if (defaultValue instanceof Integer) {
                            return (T) Integer.valueOf(activeConfig.getAsNumber().intValue());
                        } else if (defaultValue instanceof Long) {
                            return (T) Long.valueOf(activeConfig.getAsNumber().longValue());
                        } else if (defaultValue instanceof Double) {
                            return (T) Double.valueOf(activeConfig.getAsNumber().doubleValue());
                        } else if (defaultValue instanceof Float) {
                            return (T) Float.valueOf(activeConfig.getAsNumber().floatValue());
                        } else {
                            return defaultValue;
                        }
                    } else if (activeConfig.isBoolean()) {
                        // Booleans and strings come back as they are, whatever the default's type.
                        // getValue("k", 0) on {"k":"5"} hands back the String "5", and the
                        // caller's use as Integer throws ClassCastException.
                        return (T) Boolean.valueOf(activeConfig.getAsBoolean());
                    } else if (activeConfig.isString()) {
                        return (T) activeConfig.getAsString();
                    } else {
                        return defaultValue;
                    }
                } else {
                    // JSON objects and arrays come back as the raw element.
                    return (T) result;
                }
            }
        }

        return defaultValue;
    }

    /**
     * Returns the read value only when it has the same kind as the default. For example, {"k":"5"}
     * with getValueSafe("k", 0) gives 0, while {"k":7} gives 7. A null default returns null.
     */
    public <T> T getValueSafe(String key, T defaultValue) {
        if (defaultValue == null) return null;

        T t = getValue(key, defaultValue);

        if (t != null) {
            if ((defaultValue instanceof Integer && t instanceof Integer) ||
                    (defaultValue instanceof Long && t instanceof Long) ||
                    (defaultValue instanceof Double && t instanceof Double) ||
                    (defaultValue instanceof Float && t instanceof Float) ||
                    (defaultValue instanceof Boolean && t instanceof Boolean) ||
                    (defaultValue instanceof String && t instanceof String) ||
                    (defaultValue instanceof JsonObject && t instanceof JsonObject) ||
                    (defaultValue instanceof JsonArray && t instanceof JsonArray)) {
                return t;
            } else {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getValueToBean(String key, Type type) {
        if (!isEnabled()) {
            return null;
        }

        JsonElement config = value;

        if (config instanceof JsonObject) {
            JsonElement t = ((JsonObject) config).get(key);
            try {
                JsonElement configValue = t;
                // A missing key makes t null. With multi-language on, deepCopy then throws, and
                // the catch logs and returns null.
                if (KLanguageUtil.isMultiLanguageVersion) {
                    configValue = t.deepCopy();
                    KotlinClassHolder.localize(configValue);
                }
                return (T) JsonConverter.DEFAULT.fromTree(configValue, type);
            } catch (Throwable e) {
                String s = name + ":" + id;
                try {
                    s += t;
                } catch (Throwable e1) {
                    s += e1;
                }
                Logger3.error(s, e);
            }

        }

        return null;
    }

    public <T> T getValueToBean(String key, Class<T> type) {
        return getValueToBean(key, (Type) type);
    }

    /**
     * 用于检查模块是否生效
     */
    public boolean isEnabled() {
        long currentSecond = System.currentTimeMillis() / 1000;
        if (currentSecond <= effectiveTime || currentSecond >= expireTime) {
            Logger3.debug("模块:" + id + "  过期了");
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "id:" + id + "  name:" + name + " expire_time:" + expireTime + " effective_time:" + effectiveTime;
    }
}
