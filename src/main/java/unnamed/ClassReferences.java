package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * KClass lookup (kotlin.jvm.internal.Reflection) reached through one name.
 */
public final class ClassReferences {

    public static KClass forClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
