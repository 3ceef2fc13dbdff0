package unnamed;

import android.webkit.ValueCallback;

/** Receives a script's result and ignores it; the caller's failure callback is not kept. */
public final class EvaluateCallbackAdapter implements ValueCallback<String> {
    public EvaluateCallbackAdapter(Callback failureCallback) {
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
