package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Effects and the view factory of the home WebView, by kind. 3: the start callback runs when the
 * effect enters and the stop callback when it leaves. 4: makes the WebView that shows url. 5: the
 * WebView pauses and resumes with the lifecycle owner while it is visible.
 */
public final class WebEffectLambdas implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public WebEffectLambdas(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3: {
                MutableState stopState = (MutableState) third;
                ((Function0) ((MutableState) fourth).getValue()).invoke();
                return ((DisposableEffectScope) arg).onDispose(() -> {
                    ((Function0) stopState.getValue()).invoke();
                    return Unit.INSTANCE;
                });
            }
            case 4: {
                WebView webView = new WebView((Context) arg);
                webView.loadUrl((String) fourth);
                return webView;
            }
            default: {
                LifecycleOwner owner = (LifecycleOwner) first;
                MutableState visibleState = (MutableState) second;
                MutableState viewState = (MutableState) third;
                LifecycleEventObserver observer = (source, event) -> {
                    WebView webView = (WebView) viewState.getValue();
                    if (webView == null) {
                        return;
                    }
                    if (event == Lifecycle.Event.ON_RESUME && (Boolean) visibleState.getValue()) {
                        webView.onResume();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        webView.onPause();
                    }
                };
                owner.getLifecycle().addObserver(observer);
                return ((DisposableEffectScope) arg).onDispose(() -> {
                    owner.getLifecycle().removeObserver(observer);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
