package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The release-notes page's state: loading, then the release notes from the server or, without it, the cached ones. */
public final class ReleaseNotesViewModel {
    public final ChangelogRepository repository;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new ReleaseNotesUiState(Collections.emptyList(), true));

    public ReleaseNotesViewModel(ChangelogRepository repository) {
        this.repository = repository;
    }

    /** Reads the release notes (blocking) into the state. */
    public final void load() {
        try {
            uiState.setValue(new ReleaseNotesUiState(repository.loadReleaseNotes(), false));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
