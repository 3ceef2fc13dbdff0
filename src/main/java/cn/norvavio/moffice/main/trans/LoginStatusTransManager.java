/*
 * Fetches two certificate records from the token refresh manager, one for the grant-authorize-code
 * path and one for the grant-token path, both as POST, and stores each record's pop token in the
 * login preferences under its own key. The companion's synchronized accessor creates the single
 * instance on first use. Any exception from either fetch or write is logged and swallowed, so if
 * the second step fails the first stored value stays in place.
 */
package cn.norvavio.moffice.main.trans;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.constant.LoginCoreConstant;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.refesh.TokenRefreshManager;
import cn.norvavio.moffice.main.refesh.data.CertInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginStatusTransManager {
    public static final Companion Companion = new Companion(null);
    private static LoginStatusTransManager instance;

    public static final synchronized LoginStatusTransManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * The authorize-code token is fetched and applied before the grant-token request is made; each
     * edit is applied on its own rather than in one shared editor. A null record makes getPopToken
     * throw inside the try, which lands in the log.
     */
    public final void handler() {
        try {
            LogCore.Companion.i("LoginStatusTransManager.handler()");
            CertInfo gacInfo = TokenRefreshManager.Companion.getInstance().getCertInfoWithURIForSdk("/passport/secure/api/grant_authorize_code", "POST");
            LoginCoreConstant.Companion companion = LoginCoreConstant.Companion;
            LoginSdkManager.Companion.getInstance().getLoginSp().edit().putString(companion.getKEY_TRANS_GAC_DATA(), gacInfo.getPopToken()).apply();
            CertInfo gtInfo = TokenRefreshManager.Companion.getInstance().getCertInfoWithURIForSdk("/passport/secure/api/grant_token", "POST");
            LoginSdkManager.Companion.getInstance().getLoginSp().edit().putString(companion.getKEY_TRANS_GT_DATA(), gtInfo.getPopToken()).apply();
        } catch (Exception e) {
            LogCore.Companion.e("LoginStatusTransManager", "LoginStatusTransManager.handler()", e);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Synchronization makes the null check and the creation one atomic step, so concurrent
         * first callers all receive the same object.
         */
        public final synchronized LoginStatusTransManager getInstance() {
            if (LoginStatusTransManager.instance == null) {
                LoginStatusTransManager.instance = new LoginStatusTransManager();
            }
            return LoginStatusTransManager.instance;
        }
    }
}
