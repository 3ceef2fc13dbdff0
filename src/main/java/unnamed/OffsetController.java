package unnamed;

import android.view.View;

/** The floating view's vertical offset, and the animator that is moving it (null when none). */
public final class OffsetController {
    public final Slot notifier = new Slot();
    private final View view;

    public OffsetController(View view) {
        this.view = view;
    }

    public void setY(int y) {
        view.setTranslationY(y);
    }

    /** Holds the running animator. */
    public static final class Slot {
        public Object value;
    }
}
