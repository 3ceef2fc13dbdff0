/*
 * Checked IOException that only carries another throwable, with or without a message, so it can
 * travel where IOException is expected.
 */
package cn.syvofen.support.base.net.okhttp3.exception;

import java.io.IOException;

public class IOWrapperException extends IOException {

    public IOWrapperException(Throwable cause) {
        super(cause);
    }

    public IOWrapperException(String message, Throwable cause) {
        super(message, cause);
    }

}
