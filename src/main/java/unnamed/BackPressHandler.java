package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back on the home page: the page goes back while it has history; otherwise a second press within
 * two seconds closes the activity and the first one shows the hint.
 */
public final class BackPressHandler implements Function0 {
    public final PageSession session;
    public final WebController controller;
    public final WebView view;
    public final Activity activity;
    public final String hint;

    public BackPressHandler(PageSession session, WebController controller, WebView view, Activity activity, String hint) {
        this.session = session;
        this.controller = controller;
        this.view = view;
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public Object invoke() {
        if (view != null && view.canGoBack()) {
            view.goBack();
            return Unit.INSTANCE;
        }
        long now = SystemClock.elapsedRealtime();
        if (session.lastBackPressAt != 0L && now - session.lastBackPressAt < 2000L) {
            activity.finish();
        } else {
            session.lastBackPressAt = now;
            Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
