package unnamed;

import android.webkit.ValueCallback;

/** Receives a script's result for a caller that holds the failure callback; the last result is kept. */
public final class EvaluateCallbackAdapter implements ValueCallback<String> {
    public final Callback failureCallback;
    public String lastValue;

    public EvaluateCallbackAdapter(Callback failureCallback) {
        this.failureCallback = failureCallback;
    }

    @Override
    public void onReceiveValue(String value) {
        lastValue = value;
    }
}
