/*
 * Shared constants: a name rule allowing a letter followed by up to 63 letters, digits,
 * underscores or hyphens, and a Json instance that ignores unknown keys.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlin.text.Regex;

public abstract class NamePatterns {
   public static final Regex namePattern = new Regex("^[A-Za-z][A-Za-z0-9_-]{0,63}$");
   public static final Json json = JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      return Unit.INSTANCE;
   });
}
