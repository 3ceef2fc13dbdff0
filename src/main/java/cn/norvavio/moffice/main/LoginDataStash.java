/*
 * Lazily created singleton that carries login-flow state between steps: the login JSON, a relogin
 * user id, and a set of boolean flags. Most flags are one-shot: a setter arms them and the
 * matching get...AndReset read returns the value and clears it, so only the first reader sees
 * true.
 */
package cn.norvavio.moffice.main;

public final class LoginDataStash {
    private static LoginDataStash sInstance;
    private String loginJsonStr;
    private boolean mMultiLogin;
    private boolean mNeedReportRegister;
    private boolean mNeedSkipGuideBindPhone;
    private boolean mNeedTrustDevice;
    private String mReloginUserId;
    private boolean mMarkRegister = false;
    private boolean mNewInstallStart = false;

    private LoginDataStash() {
    }

    public static LoginDataStash getInstance() {
        if (sInstance == null) {
            synchronized (LoginDataStash.class) {
                if (sInstance == null) {
                    sInstance = new LoginDataStash();
                }
            }
        }
        return sInstance;
    }

    public boolean getIsMultiLogin() {
        return this.mMultiLogin;
    }

    public void setIsMultiLogin(boolean isMultiLogin) {
        this.mMultiLogin = isMultiLogin;
    }

    public String getLoginJsonStr() {
        return this.loginJsonStr;
    }

    public void setLoginJsonStr(String loginJsonStr) {
        this.loginJsonStr = loginJsonStr;
    }

    public void clearLoginJsonStr() {
        this.loginJsonStr = null;
    }

    /**
     * Clears the four registration and device flags only; multi-login, the login JSON, the relogin
     * user id and the new-install flag survive.
     */
    public void reset() {
        this.mNeedTrustDevice = false;
        this.mNeedSkipGuideBindPhone = false;
        this.mNeedReportRegister = false;
        this.mMarkRegister = false;
    }

    public void setNeedTrustDevice(boolean is) {
        this.mNeedTrustDevice = is;
    }

    /**
     * Returns the stored flag, then clears it; a second call returns false unless
     * setNeedTrustDevice runs again.
     */
    public boolean getNeedTrustDeviceAndReset() {
        boolean ret = this.mNeedTrustDevice;
        this.mNeedTrustDevice = false;
        return ret;
    }

    public void setNeedSkipGuideBindPhone(boolean is) {
        this.mNeedSkipGuideBindPhone = is;
    }

    public boolean getNeedSkipGuideBindPhoneAndReset() {
        boolean ret = this.mNeedSkipGuideBindPhone;
        this.mNeedSkipGuideBindPhone = false;
        return ret;
    }

    /**
     * Sets both the report flag and the register mark; for example after
     * setNeedReportRegister(true), getNeedReportRegisterAndReset returns true once, then false,
     * while getMarkRegister keeps returning true until reset.
     */
    public void setNeedReportRegister(boolean is) {
        this.mNeedReportRegister = is;
        this.mMarkRegister = is;
    }

    public boolean getNeedReportRegisterAndReset() {
        boolean ret = this.mNeedReportRegister;
        this.mNeedReportRegister = false;
        return ret;
    }

    public boolean getMarkRegister() {
        return this.mMarkRegister;
    }

    public void setReloginUserid(String reloginUserId) {
        this.mReloginUserId = reloginUserId;
    }

    public String getReloginUserid() {
        return this.mReloginUserId;
    }

    public void setNewInstallStart(boolean isNewInstallStart) {
        this.mNewInstallStart = isNewInstallStart;
    }

    public boolean isNewInstallStart() {
        return this.mNewInstallStart;
    }
}
