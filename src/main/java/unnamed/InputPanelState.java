package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The home input panel: whether it is ready to show its sheet, its field's focus state, and
 * the last key and label its handlers saw.
 */
public final class InputPanelState {
    public final MutableState ready = StateFactory.mutableStateOf(Boolean.FALSE);
    public Object focus;
    public Object lastEvent;
    public String label;

    public boolean isReady() {
        return (Boolean) ready.getValue();
    }
}
