package unnamed;

import java.io.IOException;

/** Malformed JSON number (as Gson's MalformedJsonException). */
public final class MalformedNumberException extends IOException {
    public MalformedNumberException(String message) {
        super(message);
    }
}
