/*
 * Decides for each class whether lifecycle callbacks reach it through generated adapter
 * constructors or by reflection, and caches the answer in callbackFlags. resolveCallbackInfo first
 * looks for a class named after the observer with "_LifecycleAdapter" added. Failing that, it asks
 * ReflectionCache about ValueAnnotation methods. If there are none, it recurses into the
 * superclass and interfaces that are Listener types. Adapter constructors are collected per class
 * in adapterDependencies, which the recursion reads for supertypes.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class LifecycleInfoResolver {
    public static final HashMap callbackFlags = new HashMap();
    public static final HashMap adapterDependencies = new HashMap();

    /**
     * Checked reflection failures from newInstance are rethrown wrapped in RuntimeException.
     */
    public static void instantiate(Constructor constructor, Listener create) {
        try {
            constructor.newInstance(create).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Returns 1 for reflective callbacks, 2 when generated adapters are available.
    public static int resolveCallbackInfo(Class klass) {
        // A cached answer returns at once, so each class is examined only once and the recursive
        // calls reuse supertype results.
        Integer cached = (Integer) callbackFlags.get(klass);
        if (cached != null) {
            return cached.intValue();
        }
        int i = 1;
        // Classes without a canonical name, such as anonymous and local classes, skip every lookup
        // and get 1.
        if (klass.getCanonicalName() != null) {
            Constructor declaredConstructor = null;
            try {
                Package pkg = klass.getPackage();
                String canonicalName = klass.getCanonicalName();
                String name = pkg != null ? pkg.getName() : "";
                name.getClass();
                // Example: a.b.Outer.Inner in package a.b is cut to "Outer.Inner" and becomes
                // "Outer_Inner_LifecycleAdapter", then "a.b.Outer_Inner_LifecycleAdapter" below.
                if (name.length() != 0) {
                    canonicalName.getClass();
                    canonicalName = canonicalName.substring(name.length() + 1);
                }
                canonicalName.getClass();
                String replace = StringExtensions.replace(canonicalName, ".", "_");
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(replace);
                nameBuilder.append("_LifecycleAdapter");
                String adaptedClassName = nameBuilder.toString();
                // A class in the unnamed package uses the adapter name with no package prefix.
                if (name.length() != 0) {
                    StringBuilder qualifiedBuilder = new StringBuilder();
                    qualifiedBuilder.append(name);
                    qualifiedBuilder.append(".");
                    qualifiedBuilder.append(adaptedClassName);
                    adaptedClassName = qualifiedBuilder.toString();
                }
                // A missing adapter class only means there is no adapter. An adapter that lacks a
                // constructor taking the observer class is an error wrapped in RuntimeException.
                Constructor adapterConstructor = Class.forName(adaptedClassName).getDeclaredConstructor(klass);
                if (!adapterConstructor.isAccessible()) {
                    adapterConstructor.setAccessible(true);
                }
                declaredConstructor = adapterConstructor;
            } catch (ClassNotFoundException unused) {
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap hashMap = adapterDependencies;
            if (declaredConstructor != null) {
                // An adapter found directly is stored as a one-element list of its constructor.
                hashMap.put(klass, Lists.listOf(declaredConstructor));
                i = 2;
            } else {
                ReflectionCache companion = ReflectionCache.instance;
                HashMap map = companion.annotationCache;
                Boolean hasAnnotated = (Boolean) map.get(klass);
                // The method scan runs only when ReflectionCache has no cached answer. The first
                // method carrying ValueAnnotation passes the whole method array to storeMethods.
                // Only a negative answer is cached here.
                if (hasAnnotated == null) {
                    Method[] methodArr = null;
                    try {
                        methodArr = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    int found = 0;
                    int index = 0;
                    for (int length = methodArr.length; index < length; length = length) {
                        if (((ValueAnnotation) methodArr[index].getAnnotation(ValueAnnotation.class)) != null) {
                            companion.storeMethods(klass, methodArr);
                            hasAnnotated = Boolean.TRUE;
                            found = 1;
                            break;
                        }
                        index++;
                    }
                    if (found == 0) {
                        hasAnnotated = Boolean.FALSE;
                        map.put(klass, false);
                    }
                }
                // Annotated methods leave the result at 1. Only unannotated classes go on to
                // inherit adapters from their supertypes.
                if (!hasAnnotated.booleanValue()) {
                    ArrayList arrayList = null;
                    Class superclass = klass.getSuperclass();
                    // A Listener superclass that resolves to 1 forces 1 for this class. Otherwise
                    // a copy of its adapter list starts this class's list.
                    if ((superclass == null || !Listener.class.isAssignableFrom(superclass)) ? false : true) {
                        superclass.getClass();
                        if (resolveCallbackInfo(superclass) == 1) {
                            callbackFlags.put(klass, 1);
                            return 1;
                        }
                        // A result of 2 is only ever returned after an entry is put into
                        // adapterDependencies, so this entry exists.
                        Object superDeps = hashMap.get(superclass);
                        superDeps.getClass();
                        arrayList = new ArrayList((Collection) superDeps);
                    }
                    Class[] interfaces = klass.getInterfaces();
                    ClassIterator classIterator = BuildersKt.iterate(interfaces);
                    while (classIterator.hasNext()) {
                        Class iface = (Class) classIterator.next();
                        // Each Listener interface must also resolve to 2, and its constructors are
                        // added after the superclass's. A superclass list [A] and an interface
                        // list [B] give [A, B].
                        boolean isListener = iface != null && Listener.class.isAssignableFrom(iface);
                        if (!isListener) {
                            continue;
                        } else {
                            iface.getClass();
                            if (resolveCallbackInfo(iface) == 1) {
                                callbackFlags.put(klass, 1);
                                return 1;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            Object interfaceDeps = hashMap.get(iface);
                            interfaceDeps.getClass();
                            arrayList.addAll((Collection) interfaceDeps);
                        }
                    }
                    // A class with no Listener supertype keeps a null list and gets 1.
                    if (arrayList == null) {
                        i = 1;
                    } else {
                        hashMap.put(klass, arrayList);
                        i = 2;
                    }
                }
            }
        }
        // The early returns above store 1 themselves; every other completed call stores its result
        // here.
        callbackFlags.put(klass, i);
        return i;
    }
}
