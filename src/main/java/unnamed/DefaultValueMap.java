/*
 * An ExtrasMap that starts as a copy of another map's entries (empty by default) and answers each
 * lookup straight from its own values map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DefaultValueMap extends ExtrasMap {
    public DefaultValueMap(ExtrasMap source) {
        super();

        source.getClass();
        LinkedHashMap values = source.values;
        this.values.putAll(values);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return values.get(key);
    }

    public DefaultValueMap() {
        this(EmptyExtras.INSTANCE);
    }
}
