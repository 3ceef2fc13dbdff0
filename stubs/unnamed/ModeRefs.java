package unnamed;

import android.view.ActionMode;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for Compose UI's text toolbar field store of its action mode.
public final class ModeRefs {
    private ModeRefs() {
    }

    public static void store(AtomicReference<ActionMode> ref, ActionMode mode) {
        ref.set(mode);
    }
}
