package unnamed;

import cn.norvavio.ainote.core.auth.UserInfoApiService;
import cn.norvavio.moffice.main.api.LoginSdkApi;
import cn.norvavio.yunkit.model.account.UserProfile;

import kotlin.Result;

/** The signed-in user's info from the account server, for the session in the cookies. */
public final class UserRepository {
    public final WpsCookieStore cookieStore;

    public UserRepository(WpsCookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /** The user's id and name (the login core's getUserInfo), or a Result.Failure with the error. */
    public Object fetchUserInfo() {
        try {
            UserProfile profile = LoginSdkApi.companion.getUserInfo(cookieStore.toSessionInfo().wpsSid);
            return new UserInfoApiService.UserInfo(Long.parseLong(profile.userid), profile.nickname);
        } catch (Throwable e) {
            return new Result.Failure(e);
        }
    }
}
