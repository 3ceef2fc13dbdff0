/*
 * Gson adapter for java.sql.Timestamp built on a Date adapter. Reading turns the Date's
 * milliseconds into a Timestamp and keeps null as null. Writing passes the Timestamp itself, which
 * is a Date, to the Date adapter.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter dateAdapter;

    public TimestampAdapter(JsonTypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonReader reader) {
        Date date = (Date) this.dateAdapter.read(reader);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        this.dateAdapter.write(writer, timestamp);
    }

    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
}
