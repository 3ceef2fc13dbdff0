/*
 * Starts a WeChat sign-in by sending an authorization request through the WeChat open SDK, or
 * tells the user why it cannot. On success it returns without touching the callback. On a missing
 * app or a caught exception it shows a long toast and ends the login through onLoginFinish.
 */
package cn.norvavio.moffice.extlibs.qing;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.norvavio.moffice.extlibs.BaseSdkLoginImpl;
import cn.norvavio.moffice.extlibs.Login3rdCallback;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.utils.ThirdLoginConfigReader;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatApi extends BaseSdkLoginImpl {
    public static final String TAG = "WechatApi";

    @Override
    public void login(Activity activity, Login3rdCallback callback) {
        try {
            LogCore.Companion companion = LogCore.Companion;
            companion.i(TAG, "login()");
            String appId = ThirdLoginConfigReader.getWechatAppId(activity.getApplicationContext());
            // The app id comes from the app's own config; passing true asks the SDK to check the
            // app signature.
            IWXAPI wechat = WXAPIFactory.createWXAPI(activity, appId, true);
            wechat.registerApp(appId);
            if (wechat.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                // Asks for the user-info scope.
                req.scope = "snsapi_userinfo";
                wechat.sendReq(req);
                companion.i(TAG, "SendAuth()");
                return;
            }
            callback.onLoginFinish();
            companion.i(TAG, "not install wechat onLoginFinish()");
            // Strings are looked up by resource name at run time; getIdentifier returns 0 for an
            // absent name and getString then throws, which lands in the catch block.
            int resId = activity.getResources().getIdentifier("public_home_please_install_wechat", "string", activity.getPackageName());
            Toast.makeText(activity, activity.getResources().getString(resId), 1).show();
        } catch (Exception e) {
            LogCore.Companion companion = LogCore.Companion;
            companion.e(TAG, e.getMessage());
            companion.i(TAG, "fail onLoginFinish()");
            int resId = activity.getResources().getIdentifier("current_version_cannot_support_wechat", "string", activity.getPackageName());
            Toast.makeText(activity, activity.getResources().getString(resId), 1).show();
            callback.onLoginFinish();
        }
    }

    @Override
    public void onQing3rdActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
