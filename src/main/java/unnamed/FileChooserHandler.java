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
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        ((android.content.Context) this.target).startActivity(intent);
    }

    public void onStateChanged(AvailabilityResult result) {
        ((MutableState) this.target).setValue(result);
    }
}
