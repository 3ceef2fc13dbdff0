package cn.norvavio.moffice.main.api;

/**
 * Reports either success, or failure with an error message and then its code.
 */
public interface SmsOrVerifyResultCallback {
	
	void onSuccess();
	
	void onError(String errorMessage, String errorCode);
}
