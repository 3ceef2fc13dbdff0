package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model of a screen.
 */
public class ScreenViewModel extends ViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ScreenUiState());
    public final UiEvents events = new UiEvents();
    /** The running load, if any. */
    public kotlinx.coroutines.Job job;
    /** Loads the screen's content (a suspend block); the screen sets it. */
    public kotlin.jvm.functions.Function1 load = continuation -> kotlin.Unit.INSTANCE;
}
