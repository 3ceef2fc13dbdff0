/*
 * Class loader that answers a request for the Bridge class name with the Bridge class already
 * loaded here and sends every other name to the normal parent-first lookup, so any class resolved
 * through this loader gets that same Bridge rather than another copy.
 */
package unnamed;

import java.lang.reflect.Method;

public final class BridgeClassLoader extends ClassLoader {
    public static final String BRIDGE_CLASS_NAME = Bridge.class.getName();
    /**
     * Parameter list of ClassLoader.defineClass(String, byte[], int, int), used to find that
     * protected method by reflection.
     */
    public static final Class[] DEFINE_PARAM_TYPES;

    static {
        Class[] paramTypes = new Class[4];
        paramTypes[0] = String.class;
        paramTypes[1] = byte[].class;
        paramTypes[2] = int.class;
        paramTypes[3] = int.class;

        DEFINE_PARAM_TYPES = paramTypes;
    }

    public BridgeClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    public final synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        return name.equals(BRIDGE_CLASS_NAME)? Bridge.class : super.loadClass(name, resolve);
    }

    // Defines the class in the parent loader via reflection, falling back to this loader.
    public final Class defineBridgeClass(String name, byte[] classData) {
        try {
            Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", DEFINE_PARAM_TYPES);
            defineClass.setAccessible(true);
            // The whole array is defined, from offset 0 up to its length.
            return (Class)defineClass.invoke(this.getParent(), name, classData, 0, classData.length);
        } catch (Exception e) {
            return this.defineClass(name, classData, 0, classData.length);
        }
    }
}
