package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonTexts {
    /** One member of a JSON object as text: the quoted key, ':' and the value. */
    public static String entryText(Map.Entry entry) {
        JsonPrimitive key = JsonElementKt.JsonPrimitive((String) entry.getKey());
        return key + ":" + entry.getValue();
    }
}
