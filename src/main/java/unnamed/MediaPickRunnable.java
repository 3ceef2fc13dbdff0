package unnamed;

/**
 * Opens the feedback screen's picker, on the main thread, for images (kind 2), videos (kind 0) or
 * any files (kind 1); the picked files come back through the attachment loader.
 */
public final class MediaPickRunnable implements Runnable {
    public final PickerService picker;
    public final int id;
    public final FeedbackAttachmentLoader loader;
    public final String callback;
    public final int kind;

    public MediaPickRunnable(PickerService picker, int id, FeedbackAttachmentLoader loader, String callback, int kind) {
        this.picker = picker;
        this.id = id;
        this.loader = loader;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        picker.open(this);
    }
}
