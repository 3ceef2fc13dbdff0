/*
 * Teardown action run through dispose(), usable both as a coroutine DisposableHandle and as a
 * Compose DisposableEffectResult. The constructor takes four untyped values and a kind. Kind 0
 * releases three resources and detaches the bridges' picker callbacks. Any other kind resets the
 * shared recording and float-bar state, tears down a WebView held in State, then runs two
 * callbacks. What the four objects must be depends on kind, and a wrong type fails with a
 * ClassCastException only when dispose runs.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.runtime.State;

import cn.norvavio.longofflinejni.webview.WebViewRegistry;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DisposableHandle;

public final class CleanupTask implements DisposableHandle, androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void dispose() {
        int kind = this.kind;

        switch (kind) {
            // first to third must be Releasable and fourth a List of WpsJsBridge. Clearing each
            // callback stops the bridges from calling into the released objects.
            case 0:
                ((Releasable) this.first).release();
                ((Releasable) this.second).release();
                ((Releasable) this.third).release();
                Iterator iterator = ((List) this.fourth).iterator();

                while (iterator.hasNext()) {
                    WpsJsBridge bridge = (WpsJsBridge) iterator.next();
                    bridge.attachmentLoader.pickerCallback = null;
                }

                return;
            default:
                // In this mode first to fourth are States for the WebView, the
                // WebViewSession and two Supplier2 callbacks. The callbacks must be non-null and
                // run last.
                RecordingConstants constants = RecordingConstants.INSTANCE;
                // Recording state goes back to its starting values: hidden, compact view,
                // RECORDING status, zero timer, level and count, an empty item list, nothing
                // pending, and an empty id and title.
                RecordingConstants.getWindowController().reset();
                MutableStateFlow state = RecordingLiveData.isShowing;
                Boolean falseValue = Boolean.FALSE;
                state.getClass();
                state.setValue(falseValue);
                state = RecordingLiveData.viewMode;
                ViewMode mode = ViewMode.COMPACT;
                state.getClass();
                state.setValue(mode);
                state = RecordingLiveData.status;
                RecordingStatus status = RecordingStatus.RECORDING;
                state.getClass();
                state.setValue(status);
                state = RecordingLiveData.timerValue;
                Integer zero = 0;
                state.getClass();
                state.setValue(zero);
                state = RecordingLiveData.levelValue;
                state.getClass();
                state.setValue(zero);
                state = RecordingLiveData.items;
                EmptyList empty = EmptyList.INSTANCE;
                state.getClass();
                state.setValue(empty);
                state = RecordingLiveData.countValue;
                state.getClass();
                state.setValue(zero);
                state = RecordingLiveData.pending;
                state.getClass();
                state.setValue(falseValue);
                RecordingLiveData.started = false;
                RecordingLiveData.currentId = "";
                RecordingLiveData.currentTitle = "";
                // The shared callbacks lose their WebView reference and last click time, so
                // nothing there keeps pointing at the WebView torn down below.
                FloatBarActionHandler session = RecordingConstants.getCallbacks();
                session.webViewRef = null;
                session.lastFlagClickTime = 0L;
                Logger3.log("FloatBarManager", "Float bar destroyed");
                WebView webView = (WebView) ((State) this.first).getValue();
                // A null WebView skips the whole teardown, but the two callbacks at the end still
                // run.
                if (webView != null) {
                    // Loading is stopped and the page replaced with about:blank before destroy(),
                    // so the old page stops running while the view is taken apart.
                    webView.stopLoading();
                    webView.onPause();
                    webView.loadUrl("about:blank");
                    webView.removeAllViews();
                    WebViewSession webSession = (WebViewSession) ((State) this.second).getValue();
                    // Without a session, only destroy() is called. With a session, the bridge is
                    // detached and the view unregistered first.
                    if (webSession != null) {
                        BridgeInjector.detach(webView);
                        WebViewNavigator navigator = webSession.navigator;
                        navigator.getClass();
                        WebViewRegistry.unregister(webView);
                        // A parent that is not a ViewGroup, including null, leaves group null and
                        // skips the removal. Otherwise the view leaves its parent before destroy()
                        // runs.
                        ViewParent parent = webView.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                            group = (ViewGroup) parent;
                        } else {
                            group = null;
                        }

                        if (group != null) {
                            group.removeView(webView);
                        }

                        webView.removeAllViews();
                        webView.destroy();
                        // Navigator and session state are cleared only after destroy(). This drops
                        // the listener, back stack and active task tied to this WebView.
                        navigator.noteRouter.listener = null;
                        navigator.backStack.clear();
                        webSession.activeTask = null;
                    } else {
                        webView.destroy();
                    }
                }

                ((Function0) ((State) this.third).getValue()).invoke();
                ((Function0) ((State) this.fourth).getValue()).invoke();
                return;
        }

    }

    public CleanupTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
