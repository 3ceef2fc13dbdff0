package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clicks on the cache row, by kind. 2: unless the cache is being measured or cleared, ask to clear it. */
public final class DownloadClickLambdas implements Function0 {
    public final MutableState download;
    public final MutableState dialogVisible;
    public final int kind;

    public DownloadClickLambdas(MutableState download, MutableState dialogVisible, int kind) {
        this.download = download;
        this.dialogVisible = dialogVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!(download.getValue() instanceof LoadingState)) {
            dialogVisible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
