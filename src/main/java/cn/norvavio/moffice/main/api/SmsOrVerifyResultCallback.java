package cn.norvavio.moffice.main.api;

/**
 * Reports either success, or failure with an error code and message.
 */
public interface SmsOrVerifyResultCallback {
	
	void onSuccess();
	
	void onError(String errorCode, String errorMessage);
}
