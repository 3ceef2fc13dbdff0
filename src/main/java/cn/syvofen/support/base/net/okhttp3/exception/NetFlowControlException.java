package cn.syvofen.support.base.net.okhttp3.exception;

import java.io.IOException;

/**
 * Thrown by the flow-control interceptor when a request is refused; maps to result code 1006.
 */
public class NetFlowControlException extends IOException {

    public NetFlowControlException() {
        super("refused by net flow control");
    }
}
