package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The settings screen's update entry: the update found by a check started there, if any. */
public final class SettingsUpdateViewModel extends ViewModel {
    public final UpdateRepository updateRepository;
    public final CoroutineScope scope;
    public final MutableStateFlow updateInfoState = StateFlowKt.MutableStateFlow(null);

    public SettingsUpdateViewModel(UpdateRepository updateRepository) {
        this.updateRepository = updateRepository;
        this.scope = CancelUtil.viewModelScope(this);
    }

    /** One of the entry's steps (MultiStepTask) as a callback: 0 skip, 1 update, 2 dismiss, 3 check. */
    public final MultiStepTask step(String name, int index) {
        return new MultiStepTask(0, this, SettingsUpdateViewModel.class, name, name + "()V", 0, 0, index);
    }

    /** The update check's reset (UpdateCheckCoroutine): the entry shows no update. */
    public final void resetState() {
        updateInfoState.setValue(null);
    }
}
