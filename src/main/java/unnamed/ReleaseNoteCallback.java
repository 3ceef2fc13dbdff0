package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.ReleaseNoteItem. */
public final class ReleaseNoteCallback implements Function2 {
    private final String text;
    private final int number;
    private final int width;
    private final int changed;

    public ReleaseNoteCallback(String text, int number, int width, int changed) {
        this.text = text;
        this.number = number;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.ReleaseNoteItem(number, width, text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
