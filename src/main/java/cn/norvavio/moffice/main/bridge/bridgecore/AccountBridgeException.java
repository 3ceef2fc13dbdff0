/*
 * Checked exception holding an error result, given as the first constructor argument and read back
 * by getErrorResult, plus a detail string used as the exception message.
 */
package cn.norvavio.moffice.main.bridge.bridgecore;

public class AccountBridgeException extends Exception {

    private String mResult;

    private final long serialVersionUID = 5930010614178031882L;

    public AccountBridgeException(String error, String details) {
        super(details);
        this.mResult = AccountJsExceptionData.UNKNOWN.getErrorResult();
        this.mResult = error;
    }

    public final String getErrorResult() {
        return mResult;
    }
}
