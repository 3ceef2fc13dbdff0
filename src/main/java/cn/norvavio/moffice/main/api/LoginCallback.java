/*
 * Reports login progress: a wait screen, then success or failure.
 */
package cn.norvavio.moffice.main.api;

public interface LoginCallback {

    public void setWaitScreen(boolean cancelable);

    public void onLoginSuccess();

    public void onLoginFailed(String code, String msg);
}
