package unnamed;

import java.util.List;

/**
 * Work posted to an executor or handler, chosen by kind. Kind 8 flushes a launch tracker's batch of
 * page records, 12 sends an upload queue's next event, 13 gives a web view its focus back.
 */
public final class SaveTask implements Runnable, ProcessInput {
    public final int kind;
    public final Object owner;
    public final Object data;

    public SaveTask(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((LaunchTimeTracker) owner).flushPageBatch((List) data);
                return;
            case 12: {
                // One queued event is sent; then the slot is freed and the next one dispatched.
                UploadQueue queue = (UploadQueue) owner;
                try {
                    queue.deliver((UploadEvent) ((Frame) data).value);
                } finally {
                    synchronized (queue.lock) {
                        queue.activeCount--;
                    }
                    queue.dispatch();
                }
                return;
            }
            case 13: {
                // Gives the web view its focus back, once.
                BooleanHolder done = (BooleanHolder) owner;
                if (!done.value) {
                    done.value = true;
                    android.webkit.WebView webView = (android.webkit.WebView) data;
                    webView.setFocusable(true);
                    webView.setFocusableInTouchMode(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
