/*
 * Flow collector that forwards each emitted value to a target chosen by kind. Kinds 0 to 3 read a
 * WebView from the MutableState and dispatch a named event with a one-field JSON payload through
 * WebViewBridge, and kind 2 first hides the recording float bar. Any other kind logs the login
 * source and passes it to the Function1 held in the state. Every branch returns Unit.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class NativeEventSender implements FlowCollector {
    public final int kind;
    /**
     * The state is read on each emit, so the latest WebView or callback is used. It holds a
     * WebView for kinds 0 to 3 and a Function1 for all other kinds.
     */
    public final MutableState target;

    public NativeEventSender(MutableState target, int i2) {
        this.kind = i2;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 expects a Boolean and sends it as the "visible" field.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    UserInfoCallback bridge = WebViewBridge.userInfoCallback;
                    WebView webView = (WebView) this.target.getValue();
                    JSONObject put = new JSONObject().put("visible", booleanValue);
                    put.getClass();
                    WebViewBridge.dispatchEvent(webView, "event.user.settingBadgeChanged", put);
                    return Unit.INSTANCE;
                case 1:
                    // The emitted Unit carries no data, so only the fixed "stop" action is sent.
                    Unit unit = (Unit) obj;
                    UserInfoCallback bridge2 = WebViewBridge.userInfoCallback;
                    WebView webView2 = (WebView) this.target.getValue();
                    JSONObject put2 = new JSONObject().put("action", "stop");
                    put2.getClass();
                    WebViewBridge.dispatchEvent(webView2, "event.note.recorder.floatBar.onNotificationAction", put2);
                    return Unit.INSTANCE;
                case 2:
                    Unit unit2 = (Unit) obj;
                    RecordingConstants floatBar = RecordingConstants.INSTANCE;
                    // The float bar is hidden before the expand event goes to the page.
                    RecordingConstants.hide();
                    UserInfoCallback bridge3 = WebViewBridge.userInfoCallback;
                    WebView webView3 = (WebView) this.target.getValue();
                    JSONObject put3 = new JSONObject().put("action", "expand");
                    put3.getClass();
                    WebViewBridge.dispatchEvent(webView3, "event.note.recorder.floatBar.onAction", put3);
                    return Unit.INSTANCE;
                case 3:
                    // Kind 3 forwards the emitted string unchanged as the "error" field.
                    String str = (String) obj;
                    UserInfoCallback bridge4 = WebViewBridge.userInfoCallback;
                    WebView webView4 = (WebView) this.target.getValue();
                    JSONObject put4 = new JSONObject().put("error", str);
                    put4.getClass();
                    WebViewBridge.dispatchEvent(webView4, "event.note.recorder.floatBar.onError", put4);
                    return Unit.INSTANCE;
                default:
                    // Any kind other than 0 to 3 lands here and expects a LoginSource, which is
                    // logged before the callback is invoked.
                    LoginSource source = (LoginSource) obj;
                    Logger3.log("NativeLoginScreen", "[loginCompletionEvent] source=" + source);
                    ((Function1) this.target.getValue()).invoke(source);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException, which emit cannot declare, so
            // every throwable is rethrown as is through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
