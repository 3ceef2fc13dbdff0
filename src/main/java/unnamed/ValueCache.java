/*
 * Holds one HashMap, empty on creation, with no logic around it.
 */
package unnamed;

import java.util.HashMap;

public final class ValueCache {
   public final HashMap entries = new HashMap();
}
