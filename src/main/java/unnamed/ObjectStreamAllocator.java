package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through ObjectStreamClass.newInstance(Class, constructorId).
 */
public final class ObjectStreamAllocator extends InstanceAllocator {
    public final Method newInstance;
    public final int constructorId;

    public ObjectStreamAllocator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public Object allocateInstance(Class<?> rawType) throws IllegalAccessException, InvocationTargetException {
        String errorMessage = ConstructorChecks.checkInstantiable(rawType);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
        }
        return newInstance.invoke(null, rawType, constructorId);
    }
}
