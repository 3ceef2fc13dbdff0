package unnamed;

import cn.norvavio.ainote.feature.update.UpdateInfo;

/**
 * The app-update state shown on the home screen: the update found (if any), whether the badge and
 * the prompt show, whether a check is running, and the last error.
 */
public final class UpdateState {
    public final UpdateInfo updateInfo;
    public final boolean showBadge;
    public final boolean showPrompt;
    public final boolean checking;
    public final boolean resolved;
    public final String message;

    public UpdateState(UpdateInfo info, boolean showBadge, boolean showPrompt, int mask) {
        this(info, showBadge, showPrompt, false, null);
    }

    public UpdateState(UpdateInfo info, boolean showBadge, boolean showPrompt, boolean checking, String message) {
        this.updateInfo = info;
        this.showBadge = showBadge;
        this.showPrompt = showPrompt;
        this.checking = checking;
        this.message = message;
        this.resolved = info != null;
    }

    /**
     * Mask 47 hides the prompt (the flag is the new prompt value); any other mask sets the
     * checking flag. The error is replaced by the one given.
     */
    public static UpdateState copy(UpdateState state, boolean flag, String error, int mask) {
        if (mask == 47) {
            return new UpdateState(state.updateInfo, state.showBadge, flag, state.checking, error);
        }
        return new UpdateState(state.updateInfo, state.showBadge, state.showPrompt, flag, error);
    }

    public boolean getAutoPrompt() {
        return showPrompt;
    }
}
