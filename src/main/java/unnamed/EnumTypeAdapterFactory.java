/*
 * Gson factory that returns a MultiTypeAdapter for enum types and null for every other type,
 * letting Gson try its other factories.
 */
package unnamed;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        Class rawType = type.getRawType();
        // Enum.class itself is rejected even though it passes the assignability check.
        if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
            // constant-specific bodies are subclasses of the enum type
            if (!rawType.isEnum()) {
                rawType = rawType.getSuperclass();
            }
            return new MultiTypeAdapter(rawType);
        }
        return null;
    }
}
