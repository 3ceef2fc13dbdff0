/*
 * Receives WeChat OpenSDK callbacks. onCreate and onNewIntent each build an IWXAPI with the
 * configured app id and hand it the current intent, and the SDK then calls onReq or onResp on this
 * activity. A successful auth response passes its code and state to getToken. getToken exchanges
 * them on a background AsyncTask for a WeChatAuthInfo, then on the main thread forwards the openId
 * and access token to Login3rdManager through startLogin and login. A failed exchange, a null
 * result, or an auth error or cancel calls onGetTokenFinish instead. The static volatile
 * isGetTokenNow flag, shared by all instances, drops a second exchange while one is running.
 */
package cn.norvavio.moffice_eng.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.norvavio.moffice.constant.Login3rdConstant;
import cn.norvavio.moffice.extlibs.Login3rdManager;
import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.utils.ThirdLoginConfigReader;
import cn.norvavio.yunkit.model.account.WeChatAuthInfo;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.HostContext;

public class WXEntryActivity extends HostContext implements IWXAPIEventHandler {

    private static final String TAG = "WXEntry";
    private IWXAPI api;

    /**
     * Static, so the guard spans activity instances. If doInBackground fails, its null result
     * still reaches onPostExecute, which resets the flag.
     */
    static volatile boolean isGetTokenNow = false;

    private void getToken(final String code, final String state) {
        // A call made during a running exchange is only logged: its code is not exchanged and no
        // finish callback is sent for it.
        if (isGetTokenNow) {
            LogCore.Companion.i("WXEntryActivity", "isGetTokenNow");
        } else {
            isGetTokenNow = true;
            LogCore.Companion.i(TAG, "getToken:state:" + state);
            new AsyncTask<Void, Void, WeChatAuthInfo>() {

                @Override
                public WeChatAuthInfo doInBackground(Void... voids) {
                    try {
                        // Runs off the main thread. Any exception is logged and turned into null,
                        // so onPostExecute handles every failure in one place.
                        WeChatAuthInfo authInfo = LoginSdkApi.getWeChatAuthInfo(getAppId(), code);
                        LogCore.Companion.i(TAG, "getToken:authInfo success");
                        return authInfo;
                    } catch (Exception e) {
                        LogCore.Companion.e(TAG, "wechat getToken() getWeChatAuthInfo fail :" ,e);
                        return null;
                    }
                }

                @Override
                public void onPostExecute(WeChatAuthInfo authInfo) {
                    try {
                        if (authInfo == null) {
                            LogCore.Companion.i(TAG, "getToken onPostExecute:authInfo is null");
                            // Tells the login manager the attempt ended without a token.
                            Login3rdManager.getInstance().onGetTokenFinish();
                            return;
                        }
                        LogCore.Companion.i(TAG, "getToken onPostExecute:login()");
                        startLogin(WXEntryActivity.this, authInfo.openId, authInfo.accessToken);
                    } catch (Exception e) {
                        LogCore.Companion.e(TAG, "getToken onPostExecute fail :", e);
                        Login3rdManager.getInstance().onGetTokenFinish();
                    } finally {
                        // Runs on every path of onPostExecute, the early return included, so the
                        // next getToken is accepted.
                        isGetTokenNow = false;
                    }
                }
            }.execute();
        }

    }

    private void login(String openid, String token) {
        LogCore.Companion.i(TAG, "login by openid and accessToken");
        Login3rdManager.getInstance().onGetTokenBack(Login3rdConstant.LOGINTYPE_WECHAT,
                openid, token, null);
    }

    public static void startLogin(WXEntryActivity activity,String openid,String token) {
        activity.login(openid, token);

    }

    /**
     * Read on each call. The same id is used to create the IWXAPI and for the token exchange.
     */
    public String getAppId() {
        //返回微信第三方登录的appId
        return ThirdLoginConfigReader.getWechatAppId(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, getAppId(), true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback. The API object is rebuilt
        // and handles this new intent, not the one from onCreate.
        setIntent(intent);
        api = WXAPIFactory.createWXAPI(this, getAppId(), true);
        api.handleIntent(intent, this);
    }

    @Override
    @SuppressLint({"LogStyleError"})
    public void onReq(BaseReq baseReq) {
        if (baseReq == null) {
            return;
        }
        LogCore.Companion.i(TAG, "onReq:type=" + baseReq.getType());
        // Requests are only logged: every type falls to the default branch and returns.
        switch (baseReq.getType()) {
            default:
                return;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogCore.Companion.i(TAG, "onResp:type=" + baseResp.getType());
        // errCode 0 is success and -2 is cancel. Any other code falls through to the shared
        // handling below, and so does a -2 for a response that is neither SendMessageToWX nor
        // SubscribeMessage.
        switch (baseResp.errCode) {
            case 0:
                LogCore.Companion.i(TAG, "onResp:ERR_OK");
                if (baseResp instanceof SendMessageToWX.Resp) {
                    LogCore.Companion.i(TAG, "onResp:SendMessageToWX");
                    finish();
                    return;
                }
                // Any other successful response that is not an auth response just closes the
                // activity.
                if (!(baseResp instanceof SendAuth.Resp)) {
                    finish();
                    return;
                }
                // Copying through a Bundle yields a SendAuth.Resp whatever the concrete response
                // type is. Only a successful auth response reaches this point.
                Bundle bundle = new Bundle();
                baseResp.toBundle(bundle);
                SendAuth.Resp resp = new SendAuth.Resp(bundle);
                getToken(resp.code, resp.state);
                // The activity finishes right after starting the async exchange. Its result
                // arrives later in onPostExecute.
                finish();
                return;
            case -2:
                // 用户取消
                if (baseResp instanceof SendMessageToWX.Resp) {
                    finish();
                    return;
                } else if (baseResp instanceof SubscribeMessage.Resp) {
                    finish();
                    return;
                }
                break;
        }
        // 授权取消、授权拒绝等Errcode回调处理
        if (baseResp instanceof SendAuth.Resp) {
            Login3rdManager.getInstance().onGetTokenFinish();
        }
        finish();
    }

}
