package cn.syvofen.support.base.net.okhttp3.exception;

import java.io.IOException;

/**
 * Ends a call that was canceled; maps to result code 6.
 */
public class CancelException extends IOException {

    public CancelException() {
        super("canceled");
    }
}
