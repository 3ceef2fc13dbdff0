package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of JSON text in keys and tokens.
 */
public final class JsonEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private JsonEncoding() {
    }
}
