/*
 * Holds a singleton and the default channel buffer size, read once when the class loads from the
 * named system property, with 64 and the bounds 1 and 2147483646 passed.
 */
package unnamed;

public final class CoroutineDefaults {

   public static final CoroutineDefaults INSTANCE = new CoroutineDefaults();
   public static final int DEFAULT_BUFFER = (int)SystemPropertyReader.readLong("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
