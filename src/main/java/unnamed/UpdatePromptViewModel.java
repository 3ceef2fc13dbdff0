package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The home screen's update prompt: the update shown, if any, and the repository that checks and installs. */
public final class UpdatePromptViewModel extends ViewModel {
    public final UpdateRepository updateRepository;
    public final CoroutineScope scope;
    public final MutableStateFlow updateInfoState = StateFlowKt.MutableStateFlow(null);
    public final UpdateNotifier notifier = new UpdateNotifier();

    public UpdatePromptViewModel(UpdateRepository updateRepository) {
        this.updateRepository = updateRepository;
        this.scope = CancelUtil.viewModelScope(this);
    }

    /** One of the prompt's steps (MultiStepTask) as a callback: 10 check, 15 skip, 16 update, 17 dismiss. */
    public final MultiStepTask step(String name, int index) {
        return new MultiStepTask(0, this, UpdatePromptViewModel.class, name, name + "()V", 0, 0, index);
    }

    /** The repository's preferences and the prompt, as the update check's result handler uses them. */
    public final kotlin.Pair getServices() {
        return new kotlin.Pair(updateRepository, notifier);
    }
}
