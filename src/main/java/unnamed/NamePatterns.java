package unnamed;

import kotlinx.serialization.json.Json;
import kotlin.text.Regex;

public abstract class NamePatterns {
   /**
    * A letter first, then up to 63 letters, digits, '_' or '-'. "a-1" matches and "1a" does not.
    */
   public static final Regex namePattern = new Regex("^[A-Za-z][A-Za-z0-9_-]{0,63}$");
   public static final Json lazyCache = RuntimeUtils.lazyOf(new IndexedFactory(18));
}
