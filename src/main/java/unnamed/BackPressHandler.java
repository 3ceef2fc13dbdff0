package unnamed;

import android.webkit.WebView;

import cn.norvavio.ainote.ui.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back on the home page: the page is asked first (BACK_SCRIPT) and WebViewBackHandler acts on its
 * answer: the page went back itself, it is at its root (leave, see AppHelpers.finishPage), or it
 * has no answer (the app's own back stack, then the WebView's history, then leave). While an
 * answer is awaited, further presses wait for it.
 */
public final class BackPressHandler implements Function0 {
    /** The page's back hook: true when it went back itself, false at its root; no hook answers null. */
    public static final String BACK_SCRIPT = "(function() { return typeof window.onNativeBack === 'function' ? window.onNativeBack() : null; })()";

    public final PageSession session;
    public final WebController controller;
    public final WebView view;
    public final AppActivity activity;
    public final String hint;

    public BackPressHandler(PageSession session, WebController controller, WebView view, AppActivity activity, String hint) {
        this.session = session;
        this.controller = controller;
        this.view = view;
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public Object invoke() {
        if (view == null) {
            AppHelpers.finishPage(activity, session, hint);
        } else if (session.pendingCallback == null) {
            WebViewBackHandler handler = new WebViewBackHandler(session, controller, view, activity, hint);
            session.pendingCallback = handler;
            view.evaluateJavascript(BACK_SCRIPT, handler);
        }
        return Unit.INSTANCE;
    }
}
