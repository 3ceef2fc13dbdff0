package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * kotlin.io use-block close helper reached through one name.
 */
public final class CloseableUtils {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
