package cn.syvofen.support.base.net.okhttp3.exception;

/**
 * The response body could not be parsed as JSON; maps to result code 109.
 */
public class RespJsonParseException extends Exception {
}
