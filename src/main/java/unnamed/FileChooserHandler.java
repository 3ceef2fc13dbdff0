package unnamed;

import androidx.compose.runtime.MutableState;

/** A listener built with what it writes to: kind 6 puts each microphone availability into a state. */
public final class FileChooserHandler {
    public final Object target;
    public final int kind;

    public FileChooserHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Opens url in an app outside (a browser); target is the context to start it from. */
    public void invoke(String url) {
        new OpenBrowserTask((android.content.Context) this.target, url, 0).run();
    }

    public void onStateChanged(AvailabilityResult result) {
        ((MutableState) this.target).setValue(result);
    }
}
