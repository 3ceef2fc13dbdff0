package unnamed;

import android.webkit.ValueCallback;

// Stand-in for the web view's file-chooser state: the pending callback of a file request.
public final class FileChooserState {
    public ValueCallback filePathCallback;
}
