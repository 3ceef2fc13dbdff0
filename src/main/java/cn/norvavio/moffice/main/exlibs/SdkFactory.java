/*
 * Turns a login-type string into an ISdkLoginApi by loading a named class and creating it through
 * its no-argument constructor. The chosen instance is kept in one static field, which createSdkApi
 * returns and getApi() exposes to later callers; setApi lets other code replace it. If loading or
 * construction fails, the factory uses the web login class instead. The sina path is the
 * exception: it is fetched through a static getInstance call and gets no such fallback.
 */
package cn.norvavio.moffice.main.exlibs;

import cn.norvavio.moffice.extlibs.ISdkLoginApi;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.utils.KReflect;

import unnamed.LogHelper;

public final class SdkFactory {
    private static final String CN_WROK_WECHAT_CLASS = "cn.norvavio.moffice.extlibs.wework.WorkWechatApi";
    private static final String DINGTALKPRO_CLASS = "cn.norvavio.moffice.extlibs.dingtalkpro.DingTalkProApi";
    private static final String DINGTALK_CLASS = "cn.norvavio.moffice.extlibs.dingtalk.DingTalkApi";
    private static final String FACEBOOK_CLASS = "cn.norvavio.moffice.extlibs.facebook.FacebookLoginApi";
    private static final String GOOGLE_CLASS = "cn.norvavio.moffice.extlibs.google.signin.GoogleSignInApi";
    private static final String HUAWEI_CLASS = "cn.norvavio.moffice.extlibs.qing.huawei.HuaweiApiImpl";
    public static final SdkFactory INSTANCE = new SdkFactory();
    private static final String LINE_CLASS = "cn.norvavio.moffice.extlibs.line.LineLoginApi";
    private static final String SINA_CLASS = "cn.norvavio.moffice.extlibs.qing.SinaApiImpl";
    private static final String TENCENT_CLASS = "cn.norvavio.moffice.extlibs.tencent.TencentApi";
    private static final String THIRD_PART_CLASS = "cn.norvavio.moffice.ent.thirdlogin.ThirdPartLoginApi";
    private static final String WEB_DEFAULT_CLASS = "cn.norvavio.moffice.main.cloud.roaming.base.WebLoginApiImpl";
    private static final String WECHAT_CLASS = "cn.norvavio.moffice.extlibs.qing.WechatApi";
    private static final String WROK_WECHAT_CLASS = "cn.norvavio.moffice.ent.thirdlogin.WorkWechatApi";
    private static final String XIAOMI_CLASS = "cn.norvavio.moffice.extlibs.qing.XiaoMiApiImpl";
    /**
     * One shared instance for all callers. Each createSdkApi call and each setApi overwrites it.
     */
    private static ISdkLoginApi api;

    private SdkFactory() {
    }

    /**
     * Matching is exact and case-sensitive, so "Google" takes the default branch. A null loginType
     * makes the String switch throw NullPointerException before the field changes.
     */
    public final ISdkLoginApi createSdkApi(String loginType) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        switch (loginType) {
            case "google":
                api = getApi(GOOGLE_CLASS);
                break;
            case "qq":
                api = getApi(TENCENT_CLASS);
                break;
            case "sina":
                // Sina uses the class's own singleton via reflection, not the private loader, so
                // it gets no web fallback.
                api = (ISdkLoginApi) KReflect.on(SINA_CLASS).call("getInstance").get();
                break;
            case "wechat":
                api = getApi(WECHAT_CLASS);
                break;
            case "dingtalkpro":
                api = getApi(DINGTALKPRO_CLASS);
                break;
            case "work_wechat":
                api = getApi(CN_WROK_WECHAT_CLASS);
                break;
            case "dingtalk":
                api = getApi(DINGTALK_CLASS);
                break;
            case "third_part":
                api = getApi(THIRD_PART_CLASS);
                break;
            case "facebook":
                api = getApi(FACEBOOK_CLASS);
                break;
            case "xiaomi":
                api = getApi(XIAOMI_CLASS);
                break;
            case "line":
                api = getApi(LINE_CLASS);
                break;
            // Huawei and Honor share the Huawei login api
            case "huawei":
            case "honor":
                api = getApi(HUAWEI_CLASS);
                LogCore.Companion companion = LogCore.Companion;
                ISdkLoginApi loginApi = api;
                // Logs the concrete class name, which shows whether the Huawei class or the web
                // fallback was built.
                LogHelper.log("[login] mHuaweiApi=", loginApi != null ? loginApi.getClass().getName() : null, companion, "huawei");
                break;
            // Unknown types use the web login api.
            default:
                api = getApi(WEB_DEFAULT_CLASS);
                break;
        }
        // Returns the static field, so the result stays what getApi() reports until the next
        // createSdkApi or setApi.
        return api;
    }

    public final void setApi(ISdkLoginApi loginApi) {
        api = loginApi;
    }

    public final ISdkLoginApi getApi() {
        return api;
    }

    /**
     * Every failure inside the try is caught and replaced by a new web login instance. This covers
     * a missing class, an inaccessible constructor, or a ClassCastException when the class does
     * not implement ISdkLoginApi. For example, createSdkApi("line") with the line class absent
     * still returns a web API. If the web class itself cannot be built, that exception leaves the
     * method.
     */
    private final ISdkLoginApi getApi(String apiClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            Object newInstance = Class.forName(apiClassName).newInstance();
            return (ISdkLoginApi) newInstance;
        } catch (Exception e) {
            LogCore.Companion.e("SdkFactory", "getApi error and go WebDefaultApi : error =", e);
            Object webInstance = Class.forName(WEB_DEFAULT_CLASS).newInstance();
            return (ISdkLoginApi) webInstance;
        }
    }
}
