package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Hands stored share requests on to the page: the oldest pending request is read from the share
 * store (MultiStateCoroutine 16) and, once delivered, dropped from it (SuspendTask2 13).
 */
public final class ShareImportDeliverer {
    public final PendingShareStore store;
    public final Function0 clock;

    public ShareImportDeliverer(PendingShareStore store, Function0 clock) {
        this.store = store;
        this.clock = clock;
    }
}
