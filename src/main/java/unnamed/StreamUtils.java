package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.io.TextStreamsKt;

/**
 * Reads a stream as UTF-8 text.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readText(InputStream stream) {
        return TextStreamsKt.readText(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }
}
