package cn.norvavio.moffice.main.bridge.bridgecore;

/**
 * An error in native code, reported with the NATIVE_CODE result.
 */
public final class NativeCodeExceptionAccount extends AccountBridgeException {
    public NativeCodeExceptionAccount() {
        super(AccountJsExceptionData.NATIVE_CODE.getErrorResult(), AccountJsExceptionData.NATIVE_CODE.getMessage());
    }
}
