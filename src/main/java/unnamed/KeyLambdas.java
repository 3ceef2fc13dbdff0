package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Key handlers, by kind. 1: back closes the open input sheet and is consumed. */
public final class KeyLambdas implements Function1 {
    public final int kind;
    public final InputPanelState state;
    public final MutableState visible;

    public KeyLambdas(int kind, InputPanelState state, MutableState visible) {
        this.kind = kind;
        this.state = state;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object event) {
        state.lastEvent = event;
        if (event instanceof KeyEvent && ((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_BACK && (Boolean) visible.getValue()) {
            visible.setValue(Boolean.FALSE);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
