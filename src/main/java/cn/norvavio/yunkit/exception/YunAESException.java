package cn.norvavio.yunkit.exception;

public class YunAESException extends YunException {

    public YunAESException(Exception e) {
        super(e);
    }

    @Override
    public String getSimpleName() {
        return "YunAESException";
    }
}
