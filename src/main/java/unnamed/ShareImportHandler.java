package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Tells the screens that a share import is waiting in the share store; the activity signals it
 * when it is opened from the share sheet.
 */
public final class ShareImportHandler {
    public static final ShareImportHandler INSTANCE = new ShareImportHandler();

    public final MutableSharedFlow requests = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    private ShareImportHandler() {
    }

    public final boolean handle(Object signal) {
        return requests.tryEmit(signal);
    }
}
