// Stands in for a JSON writer's style: which keys need quotes, how strings are escaped and written.
package unnamed;

import java.io.IOException;

public class WriterSettings {
    public final KeyChecker keyChecker;
    public final Escaper escaper;

    public WriterSettings(KeyChecker keyChecker, Escaper escaper) {
        this.keyChecker = keyChecker;
        this.escaper = escaper;
    }

    public void writeString(String value, StringBuilder out) throws IOException {
        if (value == null) {
            out.append("null");
            return;
        }
        out.append('"');
        escaper.escape(value, out);
        out.append('"');
    }

    public interface KeyChecker {
        boolean needsQuotes(String key);
    }

    public interface Escaper {
        void escape(String value, StringBuilder out);
    }

    /** JSON string escaping: quote, backslash and control characters. */
    public static final Escaper JSON_ESCAPER = (value, out) -> {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
    };
}
