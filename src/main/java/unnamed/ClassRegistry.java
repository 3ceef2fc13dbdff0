/*
 * Keeps a process-wide registry of classes. Every register call adds its class to one
 * insertion-ordered set, with access synchronized on the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ClassRegistry {
    public static final HashMap registry = new HashMap();

    static {
        HashMap defer = new HashMap();
        register(ComposeUtils.class);
        register(RegisteredType.class);
    }

    public static void register(Class clazz) {
        HashMap registry1 = registry;
        synchronized (registry1) {
            // Every class is stored under the same Object.class key, so the map holds at most one
            // entry.
            Class key = Object.class;
            HashMap<Class, LinkedHashSet<Object>> map = (HashMap<Class, LinkedHashSet<Object>>) registry1;
            LinkedHashSet classes = map.get(key);
            if (classes == null) {
                classes = new LinkedHashSet();
                map.put(key, classes);
            }
            // Because this is a LinkedHashSet, registering a class twice keeps only its first
            // position.
            classes.add(clazz);
        }
    }
}
