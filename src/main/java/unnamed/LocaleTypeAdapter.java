/*
 * Gson adapter that turns a string such as "en_US" into a Locale by splitting it on underscores.
 * It writes a Locale as its toString form, and null maps to null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonIOException;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) {
        try {
            // A null token is consumed with nextNull, so a JSON null reads back as a null locale.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // At most three parts are read, as language, country and variant; any further parts
            // are ignored.
            StringTokenizer stringTokenizer = new StringTokenizer(jsonReader.nextString(), "_");
            String nextToken = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
            String nextToken2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
            String nextToken3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
            // For example, "en" gives Locale("en"), "en_US" gives Locale("en", "US"), and three
            // parts fill all three fields. An empty string yields no tokens, and Locale(null)
            // throws NullPointerException.
            if (nextToken2 == null && nextToken3 == null) {
                return new Locale(nextToken);
            }
            if (nextToken3 == null) {
                return new Locale(nextToken, nextToken2);
            }
            return new Locale(nextToken, nextToken2, nextToken3);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // Null is written as a JSON null, which read turns back into null.
        jsonWriter.value(locale == null ? null : locale.toString());
    }
}
