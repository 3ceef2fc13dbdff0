package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through a static newInstance(Class, secondArg): ObjectStreamClass's with a constructor id,
 * or ObjectInputStream's with Object.class.
 */
public final class ObjectStreamAllocator extends InstanceAllocator {
    public final Method newInstance;
    public final Object secondArg;

    public ObjectStreamAllocator(Method newInstance, Object secondArg) {
        this.newInstance = newInstance;
        this.secondArg = secondArg;
    }

    @Override
    public Object allocateInstance(Class<?> rawType) throws IllegalAccessException, InvocationTargetException {
        String errorMessage = ConstructorChecks.checkInstantiable(rawType);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
        }
        return newInstance.invoke(null, rawType, secondArg);
    }
}
