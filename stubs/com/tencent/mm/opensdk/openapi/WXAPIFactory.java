package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

/**
 * Stand-in for the WeChat open SDK's factory and for the chat app behind it (neither can be had
 * here). sendReq answers at once the way the chat app does: it starts the app's
 * "<package>.wxapi.WXEntryActivity" with the reply in the intent, and that activity hands the
 * intent to handleIntent, which calls onResp. A test sets {@link #appInstalled} and
 * {@link #responder} to drive it; by default the user grants authorization and gets a fresh code.
 */
public final class WXAPIFactory {

    public interface Responder {
        BaseResp respond(BaseReq req);
    }

    public static volatile boolean appInstalled = true;

    public static volatile Responder responder = WXAPIFactory::grant;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static BaseResp grant(BaseReq req) {
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "wx-" + UUID.randomUUID();
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
        } else {
            resp = new SendMessageToWX.Resp();
        }
        resp.errCode = 0;
        resp.transaction = req.transaction;
        return resp;
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return appInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!appInstalled || req == null) {
                return false;
            }
            BaseResp resp = responder.respond(req);
            if (resp == null) {
                return true;
            }
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_appid", appId);
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle bundle = intent == null ? null : intent.getExtras();
            if (bundle == null || !bundle.containsKey("wx_type") || handler == null) {
                return false;
            }
            BaseResp resp;
            switch (bundle.getInt("wx_type")) {
                case SendAuth.TYPE:
                    resp = new SendAuth.Resp(bundle);
                    break;
                case SubscribeMessage.TYPE:
                    resp = new SubscribeMessage.Resp(bundle);
                    break;
                case SendMessageToWX.TYPE:
                    resp = new SendMessageToWX.Resp(bundle);
                    break;
                default:
                    return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
