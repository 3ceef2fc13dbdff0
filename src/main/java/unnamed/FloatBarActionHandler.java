package unnamed;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

/**
 * What the recorder float bar's buttons do: flag, expand into the app, switch to compact. The
 * steps that touch the float bar's view come in as functions.
 */
public class FloatBarActionHandler extends WebRecorder {
    public final NullaryFunction beforeCompact;
    public final NullaryFunction afterCompact;
    public final NullaryFunction contextProvider;
    public final NullaryFunction onExpand;
    public long lastFlagClickTime;

    public FloatBarActionHandler(Function0 beforeCompact, Function0 afterCompact, Function0 contextProvider, Function0 onExpand) {
        this.beforeCompact = beforeCompact::invoke;
        this.afterCompact = afterCompact::invoke;
        this.contextProvider = contextProvider::invoke;
        this.onExpand = onExpand::invoke;
    }

    /** The subtitle bar's collapse button: back to the compact bar. */
    public final void onCollapseClicked() {
        Logger3.debug("FloatBarActionHandler", "[onCollapseClicked] switching to COMPACT mode");
        RecordingLiveData.viewMode.setValue(ViewMode.COMPACT);
    }

    /** Tells the page which float bar action the user took. */
    public final void report(String action) {
        WebView webView = webViewRef != null ? webViewRef.get() : null;
        try {
            WebViewBridge.dispatchEvent(webView, "event.note.recorder.floatBar.onAction", new JSONObject().put("action", action));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
