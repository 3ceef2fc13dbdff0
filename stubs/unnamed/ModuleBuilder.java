package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * Stand-in for kotlinx-serialization's SerializersModuleBuilder, for what ProviderSwitch2's case
 * 10 calls: contextual serializers by class, then the module (here the map of them).
 */
public final class ModuleBuilder {
    public final int kind;
    public final Map<KClass, Object> contextual = new LinkedHashMap<>();

    public ModuleBuilder(int kind) {
        this.kind = kind;
    }

    public void register(KClass kClass, Object serializer) {
        contextual.put(kClass, serializer);
    }

    public Map<KClass, Object> build() {
        return contextual;
    }
}
