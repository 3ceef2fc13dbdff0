/*
 * Writes login cookies into the Android WebView cookie store for a set of login-status URLs. The
 * set starts with three server entry URLs from LoginCoreConfig plus the decoded domains given to
 * init, and injectLoginCookieForUrl adds more. Cookie data comes from ManagerSessionAndUserHandler
 * as a CookieModel. setCookie writes each attribute to its own domain, then copies every attribute
 * except itk and rtk_p, plus the kwt id cookie, to each login-status URL with a Domain of that
 * URL's host. Changes to the URL set happen under the instance lock, and the session handler and
 * wpscn URL are resolved lazily on first use.
 */
package cn.norvavio.moffice.main.cookie;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;
import cn.norvavio.moffice.main.bean.CookieAttr;
import cn.norvavio.moffice.main.bean.CookieModel;
import cn.norvavio.moffice.main.debug.LoginCoreConfig;
import cn.norvavio.moffice.main.log.LogCore;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import kotlin.Unit;

public final class LoginCookieManager {
    public static final Companion Companion = new Companion(null);

    /**
     * Only ever assigned by Companion.getInstance, which creates it on the first call.
     */
    private static LoginCookieManager instance;
    private final String TAG = "LoginCore.LoginCookieManager";
    /**
     * A LinkedHashSet keeps insertion order and drops duplicates, so adding the same URL again
     * from init or injectLoginCookieForUrl has no effect.
     */
    private final Set<String> mLoginStatusUrls = new LinkedHashSet<>();

    private final Lazy mWpsCnUrlDelegate;
    /**
     * An empty string means the version has not been loaded yet; getAppVersion fills it from
     * preferences.
     */
    private String mAppVersion = "";
    private final Lazy mManagerSessionHandlerDelegate;

    public LoginCookieManager() {
        this.mWpsCnUrlDelegate = LazyKt.lazy(() -> LoginCoreConfig.Companion.getDymicServerEntryUrl("wpscn"));
        this.mManagerSessionHandlerDelegate = LazyKt.lazy(() -> ManagerSessionAndUserHandler.Companion.getInstance());
    }

    public static final synchronized LoginCookieManager getInstance() {
        return Companion.getInstance();
    }

    private  ManagerSessionAndUserHandler getMManagerSessionHandler() {
        return (ManagerSessionAndUserHandler) mManagerSessionHandlerDelegate.getValue();
    }

    public final String getMWpsCnUrl(){
        return (String) mWpsCnUrlDelegate.getValue();
    }

    public final String getTAG() {
        return TAG;
    }

    private String getHostFromUrl(final String url) {
        try {
            final URL urlObj = new URL(url);
            final String host = urlObj.getHost();
            return host;
        } catch (final Exception e) {
            LogCore.Companion.e("" + e.getMessage());
            return "";
        }
    }

    private void initDefaultUrls() {
        final Set<String> mLoginStatusUrls = this.mLoginStatusUrls;
        final LoginCoreConfig.Companion spUtil = LoginCoreConfig.Companion;
        mLoginStatusUrls.add(spUtil.getDymicServerEntryUrl("wpscn"));
        mLoginStatusUrls.add(spUtil.getDymicServerEntryUrl("kdocs_host"));
        mLoginStatusUrls.add(spUtil.getDymicServerEntryUrl("wpscom"));

    }

    /**
     * Default URLs are added first. Each domain is URL-decoded and skipped if the result is empty.
     * Calling init again only adds entries, because the set ignores duplicates.
     */
    public final synchronized void init(final List<String> cookieDomains) {
        final LoginCookieManager instance = this;
        initDefaultUrls();

        final Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cookieDomains, 10));
        for (final String domain : cookieDomains) {
            final String urlTranscode = Uri.decode(domain);
            if (!TextUtils.isEmpty(urlTranscode)) {
                instance.mLoginStatusUrls.add(urlTranscode);
            }
            results.add(Unit.INSTANCE);
        }
    }

    public final String getAppVersion() {
        // If the stored value is also empty, preferences are read again on every call.
        if (TextUtils.isEmpty(mAppVersion)) {
            mAppVersion = LoginSdkManager.Companion.getInstance().getLoginSp().getString("key_app_version", "");
        }
        return mAppVersion;
    }



    private  void setCookie(final CookieModel cookieModel) {
        synchronized (this) {
            try {
                final CookieManager cookieManager = CookieManager.getInstance();
                LogCore.Companion.i(TAG, "refreshWebViewCookie()");
                // Each attribute is written to https plus its own domain, using component2 as the
                // whole cookie string.
                final List<CookieAttr> allAttrs = cookieModel.getCookieAttrs();
                if (allAttrs != null) {
                    for (final CookieAttr cookieAttr : allAttrs) {
                        final String key = cookieAttr.component1();
                        final String value = cookieAttr.component2();
                        final String cookieDomain = cookieAttr.component3();
                        LogCore.Companion.i(TAG, key + ":" + cookieDomain);
                        cookieManager.setCookie("https://" + cookieDomain, value + ";Domain=" + cookieDomain);
                    }
                }

                // Sized from the URL count, with a floor of 16, so the map does not rehash while
                // it is filled.
                final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(mLoginStatusUrls, 10));
                final Map<String, String> hosts = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // Each URL's host is resolved once here, not again for every attribute in the loop
                // below.
                for (final String statusUrl : mLoginStatusUrls) {
                    hosts.put(statusUrl, getHostFromUrl(statusUrl));
                }

                // itk and rtk_p are not copied to the login status hosts
                List<CookieAttr> kwtList = null;
                // If the model has no attributes, kwtList stays null and each URL only gets the
                // kwt id cookie.
                List<CookieAttr> cookieAttrs = cookieModel.getCookieAttrs();
                if(cookieAttrs != null) {
                    kwtList = new ArrayList<>();
                    for (final CookieAttr it : cookieAttrs) {
                        if (!StringUtils2.isEqual(it.getKey(), "itk") &&
                                !StringUtils2.isEqual(it.getKey(), "rtk_p")) {
                            kwtList.add(it);
                        }
                    }
                }

                for (final Map.Entry<String, String> hostsEntry : hosts.entrySet()) {
                    final String url = hostsEntry.getKey();
                    String suffix = ";Domain=" + hostsEntry.getValue();

                    if (kwtList != null) {
                        for (final CookieAttr attr : kwtList) {
                            cookieManager.setCookie(url, attr.component2() + suffix);
                        }
                    }

                    // Written last for every login-status URL, even when there are no attributes.
                    cookieManager.setCookie(url, cookieModel.getKwtIdCookie() + suffix);
                }
            } catch (final Exception e) {
                // An exception stops the remaining writes. Cookies already set stay in the store.
                LogCore.Companion.e(TAG, "setCookie e", e);
            }
        }
    }

    public final boolean checkWebTraceId(final String postKwtId) {
        return getMManagerSessionHandler().checkKwtId(postKwtId);
    }

    /**
     * Reads the URL set under the instance lock through CollectionUtils.toSet.
     */
    public final synchronized Set<String> getCookieUrl() {

        return CollectionUtils.toSet(mLoginStatusUrls);
    }

    /**
     * The URL stays in the login-status set, so later setCookie and setNotLoginStatusCookie calls
     * cover it too. It then receives the same filtered attributes and kwt id cookie that setCookie
     * writes for each URL.
     */
    public final synchronized void injectLoginCookieForUrl(String url) {
        try {
            this.mLoginStatusUrls.add(url);
            CookieModel cookieModel = getMManagerSessionHandler().getCookieModel();
            final CookieManager cookieManager = CookieManager.getInstance();
            // Uses the same host rule as setCookie; a malformed url gives an empty Domain.
            String suffix = ";Domain=" + this.getHostFromUrl(url);

            List<CookieAttr> kwtList = null;
            List<CookieAttr> cookieAttrs = cookieModel.getCookieAttrs();
            if(cookieAttrs != null) {
                kwtList = new ArrayList<>();
                for (final CookieAttr it : cookieAttrs) {
                    if (!StringUtils2.isEqual(it.getKey(), "itk") &&
                            !StringUtils2.isEqual(it.getKey(), "rtk_p")) {
                        kwtList.add(it);
                    }
                }
            }
            if(kwtList != null) {
                for (final CookieAttr attr : kwtList) {
                    cookieManager.setCookie(url, attr.component2() + suffix);
                }
            }

            cookieManager.setCookie(url, cookieModel.getKwtIdCookie() + suffix);

            LogCore.Companion.i(TAG, "injectLoginCookieForUrl: " + url);
        } catch (final Exception e) {
            LogCore.Companion.e(TAG, "injectLoginCookieForUrl error", e);
        }
    }

    /**
     * Uses the persisted model from getCookieModelFromSp and writes it to the WebView before
     * updating the kwt id queue.
     */
    public final void refreshWebViewCookie() {
        CookieModel cookieModelFromSp = getMManagerSessionHandler().getCookieModelFromSp();
        setCookie(cookieModelFromSp);
        // Passes the part of the kwt id cookie after "=", with the whole cookie string given as
        // the fallback argument.
        getMManagerSessionHandler().updateKwtIdQueue(StringUtils.substringAfter(cookieModelFromSp.getKwtIdCookie(), "=", cookieModelFromSp.getKwtIdCookie()));
    }

    public final void setAppVersionCookie() {
        mAppVersion = getAppVersion();
        CookieManager cookieManager = CookieManager.getInstance();
        // Scoped to /passport on the wpscn entry host, so it is not sent to other login-status
        // URLs.
        cookieManager.setCookie(getMWpsCnUrl(), "appv=" + mAppVersion + ";Domain=" + getHostFromUrl(getMWpsCnUrl()) + ";Path=/passport");
    }

    public final void setLoginStatusCookie(){
        // Takes the model from getCookieModel, unlike refreshWebViewCookie, which reads
        // getCookieModelFromSp, and does not touch the kwt id queue.
        setCookie(getMManagerSessionHandler().getCookieModel());
    }

    /**
     * Overwrites only the kwt id cookie on each login-status URL; other attribute cookies written
     * earlier are left in place.
     */
    public final synchronized void setNotLoginStatusCookie(){
        LogCore.Companion.d(TAG, "setKwtIdForWebView");
        CookieModel notLoginCookieModel = getMManagerSessionHandler().getNotLoginCookieModel();

        final CookieManager cookieManager = CookieManager.getInstance();
        for (final String url : this.mLoginStatusUrls) {
            cookieManager.setCookie(url, notLoginCookieModel.getKwtIdCookie() + ";Domain=" + this.getHostFromUrl(url));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Locks on the Companion object, while the outer static getInstance locks on the
         * LoginCookieManager class before delegating here.
         */
        public final synchronized LoginCookieManager getInstance() {
            LoginCookieManager ins = instance;
            if (ins == null) {
                ins = new LoginCookieManager();
            }
            instance = ins;
            return instance;
        }
    }
}
