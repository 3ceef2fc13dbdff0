// Stands in for Gson's type-hierarchy adapter (TypeAdapters.newTypeHierarchyFactory): the factory's adapter, checked against the requested subtype.
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class HierarchyAdapter extends JsonTypeAdapter {
    public final SingleTypeFactory factory;
    public final Class requestedType;

    public HierarchyAdapter(SingleTypeFactory factory, Class requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public Object read(JsonReader jsonReader) {
        Object result = factory.adapter.read(jsonReader);
        if (result != null && !requestedType.isInstance(result)) {
            throw new JsonSyntaxException("Expected a " + requestedType.getName() + " but was " + result.getClass().getName());
        }
        return result;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        factory.adapter.write(jsonWriter, obj);
    }
}
