/*
 * Starts a third-party login for an activity and routes the later activity result back to the same
 * SDK object. login creates the SDK through SdkFactory and keeps it in a field, so
 * on3rdActivityResult forwards only after a login; results arriving before any login are ignored.
 */
package cn.norvavio.moffice.main.exlibs;

import android.app.Activity;
import android.content.Intent;

import cn.norvavio.moffice.extlibs.ILogin3rd;
import cn.norvavio.moffice.extlibs.ISdkLoginApi;
import cn.norvavio.moffice.extlibs.Login3rdCallback;

public class Login3rdImpl implements ILogin3rd {
    private ISdkLoginApi mSdkApi;

    @Override
    public void login(Activity activity, String loginType, Login3rdCallback callback) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // For an unrecognised loginType the factory returns the web login API.
        this.mSdkApi = SdkFactory.INSTANCE.createSdkApi(loginType);
        ISdkLoginApi sdkApi = this.mSdkApi;
        // A null SDK sends the caller to web-view login instead.
        if (sdkApi != null) {
            sdkApi.login(activity, callback);
        } else {
            callback.onGoWebViewLogin();
        }
    }

    @Override
    public void on3rdActivityResult(int requestCode, int resultCode, Intent intent) {
        ISdkLoginApi sdkApi = this.mSdkApi;
        if (sdkApi != null) {
            sdkApi.onQing3rdActivityResult(requestCode, resultCode, intent);
        }
    }
}
