/*
 * Chooses, once at class initialization, a way to create objects reflectively and exposes it as
 * INSTANCE. It tries sun.misc.Unsafe.allocateInstance first, then ObjectStreamClass's
 * getConstructorId and newInstance, then ObjectInputStream.newInstance. If all three lookups
 * throw, it uses FallbackAllocator. Each step runs only if the one before it threw.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    public static final InstanceAllocator INSTANCE;

    public abstract Object allocateInstance(Class<?> clazz) throws IllegalAccessException, InvocationTargetException;

    static {
        InstanceAllocator allocator;
        try {
            // Unsafe.allocateInstance creates an object without running any constructor. The
            // singleton is read from the field theUnsafe by reflection.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafeInstance = theUnsafe.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new ReflectiveFactory(allocateInstance, unsafeInstance);
        } catch (Exception exc) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The constructor id is looked up for Object.class and passed to the allocator
                // together with the newInstance method.
                int id = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamAllocator(newInstance, id);
            } catch (Exception exc2) {
                try {
                    Method newInstance2 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance2.setAccessible(true);
                    allocator = new ObjectStreamAllocator(newInstance2, Object.class);
                } catch (Exception exc3) {
                    allocator = new FallbackAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }

}
