// Stand-in for androidx.activity's BackEventCompat API-34 reads of a platform BackEvent.
package unnamed;

import android.window.BackEvent;

public final class BackEventAccess {
    private BackEventAccess() {
    }

    public static float touchX(BackEvent event) {
        return event.getTouchX();
    }

    public static float touchY(BackEvent event) {
        return event.getTouchY();
    }

    public static float progress(BackEvent event) {
        return event.getProgress();
    }

    public static int swipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
}
