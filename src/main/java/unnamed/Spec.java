package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/**
 * A cache of serializers per class.
 */
public interface Spec {
    KSerializer getSerializer(KClass type);
}
