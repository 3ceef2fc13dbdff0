package cn.syvofen.support.base.net.okhttp3;

/**
 * How the callback wrappers deliver events.
 */
public class CallbackConfig {
    private boolean doCallbackOnUIThread;

    public boolean isDoCallbackOnUIThread() {
        return doCallbackOnUIThread;
    }

    public void setDoCallbackOnUIThread(boolean doCallbackOnUIThread) {
        this.doCallbackOnUIThread = doCallbackOnUIThread;
    }
}
