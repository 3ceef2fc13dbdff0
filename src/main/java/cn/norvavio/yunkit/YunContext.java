package cn.norvavio.yunkit;

import cn.norvavio.yunkit.model.session.KsoHeaderInfo;
import cn.norvavio.yunkit.model.session.Session;

import unnamed.KeyPairProvider;

/**
 * What the app tells the SDK: the current session and the app and device values sent with every
 * signed request. The optional hooks return null by default.
 */
public abstract class YunContext {
    private volatile AuthCertificateSign mAuthCertificateSign;

    public abstract Session getSession();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getAppChannel();

    public abstract String getAppPlatformUId();

    public abstract String getDeviceId();

    public abstract String getDeviceName();

    public abstract String getDeviceType();

    public abstract String getPlatform();

    public abstract String getPlatformLanguage();

    public abstract String getUserAgent();

    public String getUserRegion() {
        return null;
    }

    public KeyPairProvider getKeyPairProvider() {
        return null;
    }

    public KsoHeaderInfo getKsoHeaderInfo() {
        return null;
    }

    public SignProcessor getSignProcessor() {
        return null;
    }

    public AuthCertificateSign getAuthCertificateSign() {
        return mAuthCertificateSign;
    }

    public void setAuthCertificateSign(AuthCertificateSign authCertificateSign) {
        mAuthCertificateSign = authCertificateSign;
    }
}
