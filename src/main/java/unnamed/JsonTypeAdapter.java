package unnamed;

import java.io.IOException;

/**
 * Converts values of one type between JSON streams and objects.
 */
public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader jsonReader);

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;
}
