/*
 * Gson type adapter that turns a JSON string into an InetAddress and writes it back as address
 * text, with JSON null mapped to null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.net.InetAddress;

public class InetAddressTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            // a JSON null
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // getByName parses an IP literal directly but may do a DNS lookup for a host name,
            // which blocks the reading thread. Any failure is rethrown unchanged.
            return InetAddress.getByName(jsonReader.nextString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        // Writes only the numeric address text, so a host name read in comes back out as its
        // resolved address.
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }

    // Rethrows checked exceptions such as UnknownHostException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
