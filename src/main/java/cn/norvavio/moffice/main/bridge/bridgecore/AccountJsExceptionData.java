package cn.norvavio.moffice.main.bridge.bridgecore;

/**
 * Error results that the bridge reports to the page, each with its default message.
 */
public enum AccountJsExceptionData {
    UNKNOWN("unknownError", "unknown error"),
    INVALID_ARGUMENT("invalidArgument", "invalid argument"),
    METHOD_NOTFOUND("methodNotFound", "method not found"),
    NATIVE_CODE("nativeCodeError", "native code error"),
    SIGNDATA_ERROR("signDataError", "sign data error");

    private final String errorResult;
    private final String message;

    AccountJsExceptionData(String errorResult, String message) {
        this.errorResult = errorResult;
        this.message = message;
    }

    public final String getErrorResult() {
        return errorResult;
    }

    public final String getMessage() {
        return message;
    }
}
