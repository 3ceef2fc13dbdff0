package cn.norvavio.yunkit.exception;

public class YunSecurityException extends YunException {

    public YunSecurityException(String message) {
        super(message);
    }

    @Override
    public String getSimpleName() {
        return "YunSecurityException";
    }
}
