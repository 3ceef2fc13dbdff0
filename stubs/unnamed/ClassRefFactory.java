package unnamed;

import kotlin.reflect.KClass;

/**
 * Stand-in for the factory a kotlinx-serialization serializer cache fills itself from.
 */
public interface ClassRefFactory {
    Object create(KClass kotlinClass);
}
