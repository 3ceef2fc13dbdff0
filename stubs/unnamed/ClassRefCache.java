package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/**
 * Stand-in for kotlinx-serialization's internal serializer cache, looked up by class.
 */
public interface ClassRefCache {
    KSerializer lookup(KClass kotlinClass);
}
