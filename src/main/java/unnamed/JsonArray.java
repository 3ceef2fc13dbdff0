/*
 * ArrayList that writes itself as a JSON array. Every output path goes through writeJsonString
 * into a StringBuilder. writeJson propagates IOException, while toJsonString and toString use
 * JsonValue.defaultStyle unless given a style and swallow IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends ArrayList implements List, EventHandlerImpl, JsonStreamWritable {
    /**
     * style is null-checked through getClass before any output, so a null style throws before '['
     * is written.
     */
    public static void writeJsonString(JsonArray arrayList, StringBuilder sb, JsonStyle style) throws IOException {
        style.getClass();
        sb.append('[');
        Iterator it = arrayList.iterator();
        // Commas go only between elements; for example, three elements get two commas, and an
        // empty list gives [].
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            // Null elements are written as the literal null without going through
            // JsonValue.writeJson.
            if (next == null) {
                sb.append((CharSequence) "null");
            } else {
                JsonValue.writeJson(next, sb, style);
            }
        }
        sb.append(']');
    }

    @Override
    public final String toJsonString(JsonStyle style) {
        StringBuilder sb = new StringBuilder();
        // If writing throws IOException, the text appended so far is returned.
        try {
            writeJsonString(this, sb, style);
        } catch (IOException ignored) {
        }
        return sb.toString();
    }

    @Override
    public final String toJsonString() {
        JsonStyle style = JsonValue.defaultStyle;
        StringBuilder sb = new StringBuilder();
        try {
            writeJsonString(this, sb, style);
        } catch (IOException ignored) {
        }
        return sb.toString();
    }

    @Override
    public final void writeJson(StringBuilder sb) throws IOException {
        writeJsonString(this, sb, JsonValue.defaultStyle);
    }

    @Override
    public final void writeJson(StringBuilder sb, JsonStyle style) throws IOException {
        writeJsonString(this, sb, style);
    }

    @Override
    public final String toString() {
        JsonStyle style = JsonValue.defaultStyle;
        StringBuilder sb = new StringBuilder();
        try {
            writeJsonString(this, sb, style);
        } catch (IOException ignored) {
        }
        return sb.toString();
    }
}
