package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import cn.syvofen.support.base.utils.KLanguageUtil;

public final class KotlinClassHolder {
    private KotlinClassHolder() {
    }

    /**
     * Replaces, in place, every object of a config value that holds texts by language ("zh_CN",
     * "zh", "en", ...) with the text of the current locale: first the exact "language_COUNTRY" key,
     * then the language alone. Objects without such a key are walked into.
     */
    public static void localize(JsonElement element) {
        Locale locale = KLanguageUtil.getCurrentLocale();
        String full = locale.getLanguage() + "_" + locale.getCountry();
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(object.entrySet())) {
                JsonElement value = entry.getValue();
                if (value instanceof JsonObject) {
                    JsonObject texts = (JsonObject) value;
                    JsonElement text = texts.has(full) ? texts.get(full) : texts.get(locale.getLanguage());
                    if (text != null && text.isJsonPrimitive()) {
                        object.add(entry.getKey(), text);
                        continue;
                    }
                }
                localize(value);
            }
        } else if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                localize(item);
            }
        }
    }
}
