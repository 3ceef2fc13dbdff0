/*
 * Receives login progress from provider adapters; subclasses must handle the token, begin, failure
 * and finish events, while the SSID, raw-result and web-view hooks default to doing nothing and a
 * username can be stored alongside.
 */
package cn.norvavio.moffice.extlibs;

public abstract class Login3rdCallback {
    protected String username;

    public String getUsername() {
        return this.username;
    }

    public abstract void onGoQingLogin(String type, String token, String username, String appId);

    public abstract void onLoginBegin();

    public abstract void onLoginFailed(String message);

    public abstract void onLoginFinish();

    public void setUsername(String username) {
        this.username = username;
    }

    public void onSsidAuth(String ssid) {
    }

    public void onThirdLoginCallBack(String result) {
    }

    public void onGoWebViewLogin() {
    }
}
