package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * A cache of serializers per class and type arguments; the result is a kotlin Result value.
 */
public interface KeyedSpec {
    Object invoke(KClass type, ArrayList typeArguments);
}
