/*
 * Makes sure the login core holds a usable session and then copies its session identifiers into
 * WebView cookies. ensureReady checks the given session and calls LoginSignSdkApi.upgrade when the
 * login status lacks a signed state, a kso sid or a user id. It then calls syncCookies.
 * syncCookies rechecks that state through requireSafeSession, writes each non-empty cookie for
 * every domain in CookieDomains.byDomain, flushes the CookieManager and hands off to
 * LoginCookieManager and WpsCookieStore. Problems found here are reported through
 * SessionCheck.reject or LoginFailure.report, followed by an early return.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.moffice.main.cookie.LoginCookieManager;
import cn.norvavio.moffice.main.core.LoginStatusApi;

import java.util.Map;
import java.util.Set;
import kotlin.Pair;

/**
 * 根据当前用户身份刷新 wps_sid / kso_sid / uid / wps_sids
 * 等 cookie，并同步到 WebView 与 LoginSDK 运行态。
 *
 * @property webContext WebView 上下文，负责写入和刷新
 *     Cookie。
 * @property sessionStore 登录域会话存储。
 */
public final class LoginCookieSync {

  public final WpsCookieStore webContext;
  public final LoginSessionSource sessionStore;

  public LoginCookieSync(
      WpsCookieStore webContext,
      LoginSessionSource sessionStore) {
    this.webContext = webContext;
    this.sessionStore = sessionStore;
  }

  /**
   * 从 LoginStatusApi 读取当前登录态，缺失的值以空串代替。
   */
  public SafeSessionState readLoginState() {
    // Each value is fetched fresh from the status singleton, so the result is a snapshot, and
    // requireSafeSession reads a new one after an upgrade.
    final var companion = LoginStatusApi.Companion;
    final var signed = companion.getInstance().isSign();
    final var wpsSid = companion.getInstance().getWpsSid();
    final var ksoSid = companion.getInstance().getKsoSid();
    final var userId = companion.getInstance().getUserId();
    return new SafeSessionState(
        wpsSid == null ? "" : wpsSid,
        ksoSid == null ? "" : ksoSid,
        userId == null ? "" : userId,
        signed);
  }

  /**
   * 按 session 的登录状态补齐登录核心运行态，并把 cookie 同步到 WebView。
   *
   * <p>若登录核心尚未恢复到可用登录态，会先调用 wpsloginsdk upgrade。
   */
  public void ensureReady(
      UserSession session
  ) throws Exception {
    // An invalid session is rejected before any login state is read or any upgrade attempted.
    if (!session.isValid()) {
      SessionCheck.reject("登录态无效");
      return;
    }
    var sid = session.sid;

    var state = readLoginState();
    // This is the same test requireSafeSession uses: signed, with non-empty ksoSid and userId;
    // wpsSid is not checked.
    if (!state.isSigned
        || state.ksoSid.length() <= 0
        || state.userId.length() <= 0) {
      // An empty wpsSids falls back to the single sid, e.g. sid "a" with wpsSids "" upgrades with
      // ("a", "a").
      var wpsSids = session.wpsSids.length() == 0 ? sid : session.wpsSids;
      LoginApiResult result = LoginSignSdkApi.Companion.upgrade(sid, wpsSids);

      Log.i("LoginCoreMultiAcct", "ensureReady: SDK 未恢复登录态，upgrade=" + result.getResult());
      // Only the exact result "ok" counts as success. Anything else reports the SDK message, or
      // the result code when that message is null or empty, and then stops before any cookie is
      // written.
      if (!StringUtils2.areEqual(result.getResult(), "ok")) {
        var message = result.getMsg();
        if (message == null) {
          message = "";
        }
        LoginFailure.report(
            message.length() == 0
                ? "登录态升级失败: " + result.getResult()
                : message
        );
        return;
      }

      // The returned state is not used here, because syncCookies repeats the same check itself.
      requireSafeSession("upgrade");
    }
    syncCookies(session);
  }

  /**
   * 在 wpsloginsdk 已建立 safe session 的前提下，把登录核心 cookie 写到 WebView。
   */
  public void syncCookies(
      UserSession session
  ) {
    final var state = requireSafeSession("syncLoginCoreCookies");
    // requireSafeSession has already reported the failure, so nothing is written.
    if (state == null) {
      return;
    }
    final var wpsSid = state.wpsSid;
    final var uid    = state.userId;
    // wps_sids takes the session's list when present, otherwise the current wps_sid.
    final var wpsSids = session.wpsSids.length() == 0 ? wpsSid : session.wpsSids;
    final CookieManager cookieManager = webContext.cookieManager;
    Map cookies = MapUtils.mapOf(new Pair[] {
        new Pair("wps_sid", wpsSid),
        new Pair("wps_sids", wpsSids),
        new Pair("kso_sid", state.ksoSid),
        new Pair("uid", uid)});

    // 过滤掉空值 cookie。
    for (Map.Entry entry : (Set<Map.Entry>) cookies.entrySet()) {
      final var name = (String) entry.getKey();
      final var value = (String) entry.getValue();
      if (value.length() <= 0) {
        continue;
      }
      // Each byDomain entry supplies the Domain attribute as its key and the URL passed to
      // setCookie as its value, so one non-empty value yields one cookie per entry, e.g. "uid=42;
      // Domain=<key>; Path=/".
      for (Map.Entry domainEntry : (Set<Map.Entry>) CookieDomains.byDomain.entrySet()) {
        final var domain = (String) domainEntry.getKey();
        cookieManager.setCookie((String) domainEntry.getValue(), name + "=" + value + "; Domain=" + domain + "; Path=/");
      }
    }

    // 刷新 Cookie 并设置登录状态 Cookie
    cookieManager.flush();
    LoginCookieManager.Companion.getInstance().setLoginStatusCookie();

    WpsCookieStore.syncCookies(webContext);
  }

  /**
   * Returns the current state only when it is signed with non-empty ksoSid and userId; otherwise
   * it reports a failure naming the stage and returns null.
   */
  public SafeSessionState requireSafeSession(String stage) {
    final var state = readLoginState();
    if (state.isSigned && state.ksoSid.length() > 0 && state.userId.length() > 0) {

      return state;
    }
    LoginFailure.report(stage.concat(" 后 Login SDK 仍未建立 safe session"));
    return null;
  }
}
