package unnamed;

import android.view.View;
import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Effects of the home page run when their keys change. 0: the page becomes or stops being the
 * current one. 2: the WebView is shown or hidden. 3: the WebView runs only while its page is current.
 */
public final class LaunchLambdas extends SuspendLambda implements SuspendScopeBlock {
    public final Object target;
    public final Object value;
    public final int kind;

    public LaunchLambdas(boolean isThisPage, PageSession session, Continuation completion) {
        this(session, isThisPage, completion, 0);
    }

    public LaunchLambdas(Object target, Object value, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new LaunchLambdas(target, value, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchLambdas) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean on = (Boolean) value;
        switch (kind) {
            case 0: {
                PageSession session = (PageSession) target;
                session.current = on;
                session.lastBackPressAt = 0L;
                break;
            }
            case 2:
                ((WebView) target).setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                break;
            default: {
                WebView webView = ((HomeWebViewHost) target).webView;
                if (webView != null) {
                    if (on) {
                        webView.onResume();
                    } else {
                        webView.onPause();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
