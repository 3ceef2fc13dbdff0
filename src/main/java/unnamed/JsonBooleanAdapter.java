/*
 * Gson adapter for Boolean that also accepts quoted strings when reading and writes bare
 * true/false literals.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonIOException;
import java.io.IOException;

public class JsonBooleanAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader in) {
        boolean value;
        try {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.STRING) {
                // parseBoolean checks for "true" ignoring case. "TRUE" gives true; any other text,
                // such as "yes", gives false and never an error.
                value = Boolean.parseBoolean(in.nextString());
            } else {
                value = in.nextBoolean();
            }
        } catch (IOException e) {
            // read declares no checked exceptions, so reader errors are wrapped in the unchecked
            // JsonIOException.
            throw new JsonIOException(e);
        }
        return value;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Boolean b = (Boolean) value;
        if (b == null) {
            out.nullValue();
        } else {
            // The pending property name and separator are emitted first, so the raw literal lands
            // in valid JSON position.
            out.writeDeferredName();
            out.beforeValue();
            out.writer.write(b ? "true" : "false");
        }
    }
}
