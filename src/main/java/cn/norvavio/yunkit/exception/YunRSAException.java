package cn.norvavio.yunkit.exception;

public class YunRSAException extends YunException {

    public YunRSAException(Exception e) {
        super(e);
    }

    @Override
    public String getSimpleName() {
        return "YunRSAException";
    }
}
