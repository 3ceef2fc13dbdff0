package unnamed;

/**
 * How a found update is shown: as a badge, as a prompt, or both.
 */
public final class UpdateFlags {
    /** The app-wide flags; flagState set holds back a forced update's prompt. */
    public static final UpdateFlags shared = new UpdateFlags(false, false);
    public final kotlinx.coroutines.flow.MutableStateFlow flagState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final boolean showBadge;
    public final boolean showPrompt;

    public UpdateFlags(boolean showBadge, boolean showPrompt) {
        this.showBadge = showBadge;
        this.showPrompt = showPrompt;
    }
}
