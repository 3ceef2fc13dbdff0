/*
 * Converts between single characters and JSON strings for Gson streaming. Reading returns the only
 * character of a one-character string, or null for a JSON null. Writing passes the character on as
 * a one-character string, or as a null string for a null value.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

public class CharacterAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReader reader) {
        try {
            // When peek returns a null token, the value is skipped and null is returned.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                return null;
            }

            // Gson's nextString also returns a number token in its string form, so a bare 7 reads
            // as the character '7'.
            String input = reader.nextString();
            // An empty string and "ab" both fail here, and the reader's current path is added to
            // the message.
            if (input.length() != 1) {
                throw new JsonParseException(
                        StringBuilderHelper.buildMessage("Expecting character, got: ", input, "; at ") + reader.getPath());
            }

            return input.charAt(0);
        } catch (IOException e) {
            // Reader I/O failures are wrapped in Gson's unchecked JsonIOException, so read
            // declares no checked exceptions.
            throw new JsonIOException(e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Character input = (Character) value;
        String text = input == null ? null : String.valueOf(input);
        writer.writeString(text);
    }
}
