package cn.syvofen.support.base.net.okhttp3.exception;

import java.io.IOException;

/**
 * Ends a download or call that was paused; maps to result code 5.
 */
public class PauseException extends IOException {

    public PauseException() {
        super("paused");
    }
}
