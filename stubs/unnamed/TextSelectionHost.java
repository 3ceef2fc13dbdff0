package unnamed;

import android.view.ActionMode;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for Compose UI's AndroidTextToolbar: the view it shows its floating action mode on,
// and that mode while it is open.
public class TextSelectionHost {
    public final View view;
    public final AtomicReference<ActionMode> modeRef = new AtomicReference<>();

    public TextSelectionHost(View view) {
        this.view = view;
    }
}
