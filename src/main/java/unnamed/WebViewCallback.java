package unnamed;

import android.app.Application;
import android.content.Intent;

import cn.norvavio.ainote.ui.login.RegisterBindPhoneActivity;

/**
 * Opens the bind-phone page that takes a registration over from the login SDK.
 */
public final class WebViewCallback {
    public final Application application;

    public WebViewCallback(Application application) {
        this.application = application;
    }

    public void post(BindPhoneRequest request) {
        Intent intent = new Intent(application, RegisterBindPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_mode", "register");
        intent.putExtra("extra_request_id", request.requestId);
        intent.putExtra("extra_ssid", request.ssid);
        intent.putExtra("extra_login_type", request.loginType);
        application.startActivity(intent);
    }
}
