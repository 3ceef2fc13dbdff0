/*
 * Base Gson TypeAdapter with raw Object types. Its read declares no IOException, so subclasses
 * must wrap reader failures themselves.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

public abstract class JsonTypeAdapter extends TypeAdapter {
    public abstract Object read(JsonReader jsonReader);

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;
}
