package unnamed;

import java.lang.reflect.Constructor;

/**
 * Reflection messages of Gson: a constructor as "Declaring(Param1, Param2)".
 */
public final class ReflectionSupport {
    public static BaseBreakIterator breakIterator;

    public static String describeConstructor(Constructor constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] params = constructor.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(params[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
