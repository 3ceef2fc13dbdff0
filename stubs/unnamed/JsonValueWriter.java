// Stands in for a JSON writer: writes maps, lists, arrays, strings, numbers, booleans and null.
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class JsonValueWriter {
    public static final WriterSettings DEFAULT = new WriterSettings(key -> true, WriterSettings.JSON_ESCAPER);

    public static void writeValue(Object value, StringBuilder out, WriterSettings settings) throws IOException {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String) {
            settings.writeString((String) value, out);
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (!first) {
                    out.append(',');
                }
                first = false;
                ComposeHolder.writeKeyValue(e.getKey() == null ? null : e.getKey().toString(), e.getValue(), out, settings);
            }
            out.append('}');
        } else if (value instanceof Iterable) {
            out.append('[');
            boolean first = true;
            for (Object item : (Iterable) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeValue(item, out, settings);
            }
            out.append(']');
        } else if (value instanceof Object[]) {
            writeValue(java.util.Arrays.asList((Object[]) value), out, settings);
        } else {
            settings.writeString(value.toString(), out);
        }
    }
}
