/*
 * Gson adapter for Java arrays of componentType. Reading passes each element through the element
 * adapter into a list, then copies the list into a new array of that type. Writing walks the array
 * by reflection and writes each item. A JSON null maps to a null array in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class GsonArrayTypeAdapter extends JsonTypeAdapter {

    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();

    public final Class componentType;
    public final MultiTypeAdapter elementAdapter;

    public GsonArrayTypeAdapter(Gson context, JsonTypeAdapter componentTypeAdapter, Class componentType) {
        this.elementAdapter = new MultiTypeAdapter(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader reader) {
        try {
            // JsonToken.NULL marks a JSON null token
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            List<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(((JsonTypeAdapter) elementAdapter.delegate).read(reader));
            }
            reader.endArray();
            int size = list.size();
            // A primitive array cannot receive an Object[] from toArray, so each boxed element is
            // stored with Array.set, which unboxes it. For int and JSON [1,2], this gives an
            // int[2] holding 1 and 2. A JSON [] gives a zero-length array in both branches.
            if (componentType.isPrimitive()) {
                Object array = Array.newInstance(componentType, size);
                for (int i = 0; i < size; i++) {
                    Array.set(array, i, list.get(i));
                }
                return array;
            } else {
                return list.toArray((Object[]) Array.newInstance(componentType, size));
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object array) throws IOException {
        if (array == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            Object item = Array.get(array, i);
            elementAdapter.write(writer, item);
        }
        writer.endArray();
    }

}
