package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

public class JsonBooleanAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader in) {
        boolean value;
        int token = in.peek();
        // 9: null token
        if (token == 9) {
            in.nextNull();
            return null;
        }
        // 6: string token
        if (token == 6) {
            // Quoted booleans are accepted; any string other than "true" in any case yields false.
            value = Boolean.parseBoolean(in.nextString());
        } else {
            value = in.nextBoolean();
        }
        return value;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        Boolean b = (Boolean) value;
        if (b == null) {
            out.nullValue();
        } else {
            // The pending property name and separator must be emitted before the raw literal.
            out.writeDeferredName();
            out.beforeValue();
            out.writer.write(b ? "true" : "false");
        }
    }
}
