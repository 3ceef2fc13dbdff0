package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Kotlin's Reflection.getOrCreateKotlinClass as the compiler emits it for T::class.
public final class ClassNames {
    private ClassNames() {
    }

    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
