package cn.syvofen.support.base.net.okhttp3.exception;

/**
 * The response failed its checksum check; maps to result code 108.
 */
public class RespCheckException extends Exception {

    public RespCheckException() {
        super("response check failed");
    }
}
