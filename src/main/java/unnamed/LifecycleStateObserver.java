package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The home WebView follows its lifecycle owner (kind 0): it resumes with the owner while it is
 * visible and pauses with it. The states hold whether it is visible, the WebView and the back
 * callback.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final MutableState visibleState;
    public final MutableState viewState;
    public final MutableState backState;
    public final int kind;

    public LifecycleStateObserver(MutableState visibleState, MutableState viewState, MutableState backState, int kind) {
        this.visibleState = visibleState;
        this.viewState = viewState;
        this.backState = backState;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        WebView webView = (WebView) viewState.getValue();
        if (webView == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME && (Boolean) visibleState.getValue()) {
            webView.onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            webView.onPause();
        }
    }
}
