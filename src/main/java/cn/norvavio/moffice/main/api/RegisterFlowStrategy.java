/*
 * Hook given phone, country code and a next step; returns a boolean.
 */
package cn.norvavio.moffice.main.api;

public interface RegisterFlowStrategy {
	public boolean onNeedRegister(String phoneNumber, String countryEnCode, Runnable nextStep);
}
