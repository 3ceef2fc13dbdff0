/*
 * Refreshes the signed-in user's profile and returns the outcome as a Kotlin Result value rather
 * than throwing. It reads the session from the resolver's token store, fetches user info, picks
 * the current profile and merges it with the session's user list into an AccountSnapshot. On
 * success it writes the profile caches, the uid cookies and the avatar prefetches. When
 * forceRefresh is false and the resolved user id differs from a non-empty cached id, it returns
 * before anything is stored.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import cn.norvavio.ainote.core.auth.UserInfoApiService;
import cn.norvavio.ainote.feature.account.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.ResultKt;

public final class AccountProfileCoordinator {
  public final Context context;

  public final AccountProfilesResolver resolver;

  public final WpsCookieStore session;

  public final AvatarLocalStore listener;

  public AccountProfileCoordinator(Context context2, WpsCookieStore sessionStore,
      AccountProfilesResolver resolverProvider, AvatarLocalStore listenerProvider) {
    super();
    // These getClass calls only act as null checks on the session store and avatar store; context
    // and resolver are not checked.
    sessionStore.getClass();
    listenerProvider.getClass();
    context = context2;
    session = sessionStore;
    resolver = resolverProvider;
    listener = listenerProvider;
  }

  /**
   * Returns an AccountSnapshot, a Failure wrapping any throwable, or null when the resolved user
   * differs from the cached one. Nothing is saved on Failure or null.
   */
  public final Object refreshProfile(boolean forceRefresh) {
    Object failure;
    try {
      final UserSession userSession = this.resolver.tokenStore.toSessionInfo();
      // An invalid session throws here, and the catch below turns that into a Failure.
      if (!userSession.isValid()) {
        throw new IllegalArgumentException("缺少登录 Cookie");
      }
      Object result2 = this.resolver.userRepository.fetchUserInfo();
      // Rethrows a failed fetch, so the cast on the next line only ever sees a successful
      // UserInfo.
      ResultKt.throwOnFailure(result2);
      UserInfoApiService.UserInfo userInfo = (UserInfoApiService.UserInfo) result2;
      LoginProfile defaults = this.resolver.dispatcher.provide();
      String sessionUserId = userSession.userId;
      // The session id wins when present; for example, session id "" with a fetched id of 42
      // resolves to "42".
      String resolvedId = sessionUserId.length() == 0 ? String.valueOf(userInfo.getId()) : sessionUserId;
      List sessionUsers = this.resolver.loadSessionUsers(userSession);
      UserProfile profile = AccountProfilesResolver.pickCurrentProfile(sessionUsers, resolvedId, defaults, userInfo);
      failure = new AccountSnapshot(profile, AccountProfilesResolver.mergeProfiles(sessionUsers, profile));
    } catch (Throwable throwable) {
      // Catching Throwable means any step above, including the resolver calls, ends as a returned
      // Failure, and nothing below runs.
      failure = new Failure(throwable);
    }
    if (!(failure instanceof Failure)) {
      AccountSnapshot object = (AccountSnapshot) failure;
      UserProfile profile = object.profile;
      int length = profile.getUserId().length();
      AvatarLocalStore avatarLocalStore = this.listener;
      Context context = this.context;
      // A profile with an empty user id skips the identity check, cookie write, profile save and
      // avatar prefetch, but its merged list is still saved below.
      if (length > 0) {
        if (!forceRefresh) {
          String str2 = UserProfileNotifier.load(context).getUserId();
          // An empty cached id, as on first login, passes. For example, cached "7" against
          // resolved "9" is rejected and returns null.
          if (str2.length() > 0 && !StringUtils2.areEqual(profile.getUserId(), str2)) {
            Logger3.warn("AccountProfilesCoord",
                "userId 不一致: cached=" + str2 + ", resolved=" + profile.getUserId()
                    + ", 拒绝覆盖缓存");
            CoroutineErrors.report("用户身份不一致: cached=" + str2 + ", resolved=" + profile.getUserId());
            return null;
          }
        }
        WpsCookieStore sessionInfo = this.session;
        // Cookies are written only when the session has no uid yet: one uid cookie for each url
        // and domain pair in CookieDomains.domainsByUrl.
        if (sessionInfo.toSessionInfo().userId.length() == 0) {
          String str = profile.getUserId();
          final CookieManager cookieManager = sessionInfo.cookieManager;
          str.getClass();
          for (Map.Entry next : (Set<Map.Entry>) CookieDomains.domainsByUrl.entrySet()) {
            cookieManager.setCookie((String) next.getKey(),
                "uid=" + str + "; Domain=" + (String) next.getValue() + "; Path=/");
          }

          // Flushing persists the new cookies instead of leaving them only in memory.
          cookieManager.flush();
        }
        UserProfileNotifier.save(context, profile);
        avatarLocalStore.prefetch(profile.getUserId(), profile.getAvatarUrl());
      }
      ArrayList profiles = object.profiles;
      // An empty merged list leaves the stored list and avatars untouched.
      if (!profiles.isEmpty()) {
        UserProfileNotifier.saveAll(context, profiles);
        avatarLocalStore.prefetchAll(profiles);
      }
    }
    return failure;
  }
}
