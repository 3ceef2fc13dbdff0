/*
 * Defines the contract for the login session. It covers setting up a session from a Session,
 * resetting and logging out, and building cert info or header parameters for a URL and HTTP
 * method, both synchronously and asynchronously. It also exposes session fields such as ids,
 * country, company, profile, expiry times and auth cookies.
 */
package cn.norvavio.moffice.main.core;

import cn.norvavio.moffice.main.refesh.GetCertInfoCallback;
import cn.norvavio.moffice.main.refesh.HeaderParamsInfoCallback;
import cn.norvavio.moffice.main.refesh.data.CertInfo;
import cn.norvavio.yunkit.model.account.UserProfile;
import cn.norvavio.yunkit.model.session.Session;

import java.util.HashMap;

public interface ILoginStatusApi {

    public void initWpsSession(Session session);

    public void resetLoginStatus();

    public void logoutStatus();

    public CertInfo getCertInfoWithURI(String url, String method);

    public CertInfo getCertInfoWithURIIgnoreSign(String url, String method);

    /**
     * Takes the same url and method as getCertInfoWithURI, but the CertInfo goes to the callback
     * instead of being returned.
     */
    public void getCertInfoWithURIAsync(String url, String method, GetCertInfoCallback callback);

    public HashMap<String, String> getHeaderParamsWithURI(String url, String method);

    /**
     * Takes the same url and method as getHeaderParamsWithURI, but the result goes to the callback
     * instead of being returned.
     */
    public void getHeaderParamsWithURIAsync(String url, String method, HeaderParamsInfoCallback callback);

    public int getAutoLoginTag();

    public long getNearTimeMillis();

    public String getWpsSid();

    public String getKsoSid();

    public boolean isSign();

    /**
     * The returned String is the signed form of data; isSign reports the signing state as a
     * boolean.
     */
    public String signData(String data);

    public long getExpTimeMillis();

    public String getUserId();

    public String getCountryId();

    public String getCompanyId();

    public UserProfile getUserProfile();

    public String getAuthCookies();

    public String getLoginProcessCountryId();

    public String getLoginProcessCompanyId();

    public String getOutSideBrowserUrl(String url);

}
