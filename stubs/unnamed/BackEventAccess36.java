// Stand-in for androidx.activity's BackEventCompat API-36 read of a platform BackEvent's frame time.
package unnamed;

import android.window.BackEvent;

public final class BackEventAccess36 {
    private BackEventAccess36() {
    }

    /** BackEvent.getFrameTimeMillis, which the compile-time API (35) lacks; 0 where absent. */
    public static long frameTimeMillis(BackEvent event) {
        try {
            return (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(event);
        } catch (ReflectiveOperationException e) {
            return 0L;
        }
    }
}
