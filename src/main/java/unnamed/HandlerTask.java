package unnamed;

/** A main-thread task of the recorder float bar: kind 3 hides the bar. */
public final class HandlerTask implements Runnable {
    public final int kind;

    public HandlerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordingConstants.hide();
    }
}
