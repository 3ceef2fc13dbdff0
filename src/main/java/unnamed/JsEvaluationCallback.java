package unnamed;

import android.webkit.ValueCallback;

/**
 * Takes the page's focus check (0 not focused, 1 focused, 2 focused with a selection) and tells
 * the connection whether the editor has a selection, while it is still the view's connection.
 */
public final class JsEvaluationCallback implements ValueCallback<String> {
    public final JsBridgeView view;
    public final SelectionAwareInputConnection connection;

    public JsEvaluationCallback(JsBridgeView view, SelectionAwareInputConnection connection) {
        this.view = view;
        this.connection = connection;
    }

    @Override
    public void onReceiveValue(String value) {
        if (view.connection == connection) {
            connection.updateEditorSelection("2".equals(value));
        }
    }
}
