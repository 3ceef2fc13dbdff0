package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

public class CharacterAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(JsonReader reader) {
        // When peek returns 9, the value is skipped and null is returned.
        if (reader.peek() == 9) {
            reader.skipValue();
            return null;
        }

        String input = reader.nextString();
        // Exactly one char is required. Both "" and "ab" fail, with the path in the message.
        if (input.length() != 1) {
            throw new JsonParseException(
                    StringBuilderHelper.buildMessage("Expecting character, got: ", input, "; at ") + reader.getPath());
        }

        return input.charAt(0);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Character input = (Character) value;
        // A null Character is written as a null string.
        String text = input == null ? null : String.valueOf(input);
        writer.writeString(text);
    }
}
