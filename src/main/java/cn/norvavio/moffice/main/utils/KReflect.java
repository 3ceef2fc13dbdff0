package cn.norvavio.moffice.main.utils;

import java.lang.reflect.Method;

/**
 * Reflection helper: on(className) loads a class, call(name) runs a no-argument static method of
 * it, get() gives the value reached.
 */
public final class KReflect {
    private final Object value;

    private KReflect(Object value) {
        this.value = value;
    }

    public static KReflect on(String className) {
        try {
            return new KReflect(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public KReflect call(String methodName) {
        try {
            boolean isClass = value instanceof Class;
            Class<?> type = isClass ? (Class<?>) value : value.getClass();
            Method method = type.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return new KReflect(method.invoke(isClass ? null : value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}
