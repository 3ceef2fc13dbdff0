/*
 * Holds one shared Marker built around Kotlin's Unit singleton, ready for reuse.
 */
package unnamed;

import kotlin.Unit;

public abstract class Constants2 {

    public static final Marker DEFAULT_INSTANCE = new Marker(Unit.INSTANCE);
}
