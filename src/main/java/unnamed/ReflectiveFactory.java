/*
 * Allocates instances by invoking a stored reflective method on its target with the requested
 * class. Classes that ConstructorChecks reports as not instantiable are rejected first.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFactory extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public ReflectiveFactory(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object allocateInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
        // A non-null message means the class is rejected: the message goes into an AssertionError
        // and the method is never invoked.
        String errorMessage = ConstructorChecks.checkInstantiable(rawType);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMessage);
        }
        return this.method.invoke(this.target, rawType);
    }
}
