package cn.norvavio.moffice.utils;

import java.lang.reflect.Method;

/**
 * Reflection helper: on(className) loads a class, call(name) runs a no-argument static method of
 * it, get() gives the value reached.
 */
public final class KSdkReflect {
    private final Object value;

    private KSdkReflect(Object value) {
        this.value = value;
    }

    public static KSdkReflect on(String className) {
        try {
            return new KSdkReflect(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public KSdkReflect call(String methodName) {
        try {
            boolean isClass = value instanceof Class;
            Class<?> type = isClass ? (Class<?>) value : value.getClass();
            Method method = type.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return new KSdkReflect(method.invoke(isClass ? null : value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}
