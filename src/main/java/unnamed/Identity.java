package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * The hexadecimal identity hash used in debug names (kotlinx.coroutines).
 */
public final class Identity {

    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
