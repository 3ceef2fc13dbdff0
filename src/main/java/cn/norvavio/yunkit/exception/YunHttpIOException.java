package cn.norvavio.yunkit.exception;

import java.io.IOException;

/**
 * A network failure without a usable response.
 */
public class YunHttpIOException extends YunException {

    public YunHttpIOException(IOException e) {
        super(e);
    }

    public YunHttpIOException(IOException e, String identify) {
        this(e);
        setIdentify(identify);
    }

    @Override
    public String getSimpleName() {
        return "YunHttpIOException";
    }
}
