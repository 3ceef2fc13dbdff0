package unnamed;

/**
 * Config request callbacks, selected by kind (14: the config manager's default). result and fail
 * record the outcome code of an update request, e.g. 104 "no new data".
 */
public final class ResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    public static void result(int code, String message) {
        Logger3.debug("comb_tag", "result code:" + code + " msg:" + message);
    }

    public static void fail(int code, String message) {
        Logger3.warn("comb_tag", "fail code:" + code + " msg:" + message);
    }
}
