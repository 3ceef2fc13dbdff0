package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateDialogs.DownloadProgress. */
public final class DownloadProgressCallback implements Function2 {
    private final int changed;
    private final Float progress;

    public DownloadProgressCallback(int changed, int kind, Float progress) {
        this.changed = changed;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UpdateDialogs.DownloadProgress(progress, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
