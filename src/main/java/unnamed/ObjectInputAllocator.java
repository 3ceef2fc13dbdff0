package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through ObjectInputStream.newInstance(Class, Object.class).
 */
public final class ObjectInputAllocator extends InstanceAllocator {
    public final Method newInstance;

    public ObjectInputAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object allocateInstance(Class<?> rawType) throws IllegalAccessException, InvocationTargetException {
        String errorMessage = ConstructorChecks.checkInstantiable(rawType);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
        }
        return newInstance.invoke(null, rawType, Object.class);
    }
}
