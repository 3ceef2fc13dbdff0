/*
 * Maps a login type string to a provider adapter, starts that adapter's login, and later forwards
 * activity results to it. Each login call publishes the chosen adapter in the shared
 * SdkRegistry.current slot and keeps its own copy in mSdkApi, so on3rdActivityResult reaches the
 * adapter picked by the most recent login on this instance. When no adapter results, including for
 * an unknown type, the slot is cleared and the callback is sent to the web-view login instead.
 */
package cn.norvavio.moffice.extlibs;

import android.app.Activity;
import android.content.Intent;

import cn.norvavio.moffice.constant.Login3rdConstant;
import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.utils.KSdkReflect;

import unnamed.LogHelper;
import unnamed.SdkRegistry;

public class Login3rdImpl implements ILogin3rd {
    /**
     * Adapter chosen by the last login call; null before any login or after an unmatched type, in
     * which case activity results are dropped.
     */
    private ISdkLoginApi mSdkApi;

    @Override
    public void on3rdActivityResult(int requestCode, int resultCode, Intent data) {
        ISdkLoginApi iSdkLoginApi = this.mSdkApi;
        if (iSdkLoginApi != null) {
            iSdkLoginApi.onQing3rdActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void login(Activity activity, String info, Login3rdCallback callback) {
        // Each branch compares with equals on info, so type matching is exact and case-sensitive.
        if (info.equals(Login3rdConstant.LOGINTYPE_SINA)) {
            // This one adapter is obtained through KSdkReflect by calling getInstance on the
            // class, not through SdkRegistry.loadSdk.
            SdkRegistry.current = (ISdkLoginApi) KSdkReflect.on("cn.norvavio.moffice.extlibs.qing.SinaApiImpl").call("getInstance").get();
        } else if (info.equals(Login3rdConstant.LOGINTYPE_XIAOMI)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.qing.XiaoMiApiImpl");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_QQ)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.tencent.TencentApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_WECHAT)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.qing.WechatApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_WORK_WECHAT)) {
            // The same work-messaging type resolves to different adapter classes depending on
            // whether LoginSdkManager reports an overseas build.
            if (!LoginSdkManager.Companion.getInstance().isOverseaVersion()) {
                SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.wework.WorkWechatApi");
            } else {
                SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.ent.thirdlogin.WorkWechatApi");
            }
        } else if (info.equals(Login3rdConstant.THIRD_PART_UTYPE)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.ent.thirdlogin.ThirdPartLoginApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_DINGDING)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.dingtalk.DingTalkApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_GOOGLE)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.google.signin.GoogleSignInApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_FACEBOOK)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.facebook.FacebookLoginApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_LINE)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.line.LineLoginApi");
        } else if (info.equals(Login3rdConstant.LOGINTYPE_DINGDING_PRO)) {
            SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.dingtalkpro.DingTalkProApi");
        } else {
            String huaweiType = Login3rdConstant.LOGINTYPE_HUAWEI;
            // Two type strings share one adapter class here; the log line records the loaded class
            // name, or null when nothing was loaded.
            if (info.equals(huaweiType) || info.equals(Login3rdConstant.LOGINTYPE_HONOR)) {
                SdkRegistry.current = SdkRegistry.loadSdk("cn.norvavio.moffice.extlibs.qing.huawei.HuaweiApiImpl");
                LogCore.Companion companion = LogCore.Companion;
                ISdkLoginApi targetApi = SdkRegistry.current;
                LogHelper.logConcat("[login] mHuaweiApi=", targetApi != null ? targetApi.getClass().getName() : null, companion, huaweiType);
            } else {
                SdkRegistry.current = null;
            }
        }
        // Reads the shared registry, which holds null for an unmatched type.
        ISdkLoginApi api = SdkRegistry.current;
        this.mSdkApi = api;
        // With an adapter, the login goes to it and the web-view fallback is skipped; otherwise
        // the callback is told to use the web view.
        if (api != null) {
            api.login(activity, callback);
            return;
        }
        callback.onGoWebViewLogin();
    }
}
