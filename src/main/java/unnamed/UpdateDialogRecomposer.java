/*
 * Captures every argument of ComposeUtils.UpdateDialogContent so the dialog can be composed again
 * later with only a composer and a changed value. invoke replays the captured arguments unchanged
 * after recomputing the two bit masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.norvavio.ainote.feature.update.UpdateInfo;
import cn.norvavio.ainote.ui.AppActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDialogRecomposer implements BinaryFunction {
    public final int idx;
    public final boolean forced;
    public final UpdateSettings settings;
    public final boolean showProgress;
    public final boolean showCancel;
    public final boolean dismissable;
    public final UpdateInfo updateInfo;
    public final UpdateStyle style;
    public final AppActivity activity;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function0 onUpdate;
    public final Function0 onLater;
    /**
     * Bit masks captured from the original call and passed through updateChangedFlags before each
     * replay.
     */
    public final int changedBits;
    public final int flagBits;

    public UpdateDialogRecomposer(boolean forced, UpdateSettings settings, boolean showProgress, boolean showCancel, boolean dismissable, UpdateInfo updateInfo, UpdateStyle style, AppActivity activity, Function0 onConfirm, Function0 onCancel, Function0 onDismiss, Function0 onUpdate, Function0 onLater, int changedBits, int flagBits, int i) {
        // idx picks the switch branch in invoke.
        this.idx = i;
        this.forced = forced;
        this.settings = settings;
        this.showProgress = showProgress;
        this.showCancel = showCancel;
        this.dismissable = dismissable;
        this.updateInfo = updateInfo;
        this.style = style;
        this.activity = activity;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.onLater = onLater;
        this.changedBits = changedBits;
        this.flagBits = flagBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        int flags;
        int changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        unit = Unit.INSTANCE;
        flags = this.flagBits;
        changed = this.changedBits;
        switch(this.idx) {
            case 0:
                // Bit 1 is ORed into the stored changed mask before updateChangedFlags, so the
                // replayed call always carries that bit, while flagBits get the same transform
                // without it. E.g. changedBits 6 becomes updateChangedFlags(7).
                changed = ComposeUtils.updateChangedFlags(changed | 1);
                flags = ComposeUtils.updateChangedFlags(flags);
                // Arguments go in the order the constructor captured them, followed by the
                // composer and the two recomputed masks.
                ComposeUtils.UpdateDialogContent(this.forced, this.settings, this.showProgress, this.showCancel, this.dismissable, this.updateInfo, this.style, this.activity, this.onConfirm, this.onCancel, this.onDismiss, this.onUpdate, this.onLater, composer, changed, flags);
                return unit;
            default:
                changed = ComposeUtils.updateChangedFlags(changed | 1);
                flags = ComposeUtils.updateChangedFlags(flags);
                ComposeUtils.UpdateDialogContent(this.forced, this.settings, this.showProgress, this.showCancel, this.dismissable, this.updateInfo, this.style, this.activity, this.onConfirm, this.onCancel, this.onDismiss, this.onUpdate, this.onLater, composer, changed, flags);
                return unit;
        }
    }
}
