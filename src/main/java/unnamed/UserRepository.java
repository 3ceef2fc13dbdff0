package unnamed;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.moffice.main.core.LoginStatusApi;

/**
 * The account switcher's user source (MultiStateCoroutine case 14): the current profile and the known profiles of
 * the account store, as one snapshot; AccountProfileStore.applySnapshot then merges the login SDK's switch users in.
 */
public final class UserRepository {
    public final AccountProfileStore store;

    public UserRepository(AccountProfileStore store) {
        this.store = store;
    }

    /** The login SDK's current account (its stored profile for the name and avatar) with the known profiles. */
    public Object fetchCurrentUser(boolean force) {
        String userId = LoginSdkInitializer.getUserId2();
        UserProfile current = store.getCurrentProfile().getValue();
        if (!current.getUserId().equals(userId)) {
            cn.norvavio.yunkit.model.account.UserProfile sdk = LoginStatusApi.getInstance().getUserProfile();
            String nickname = sdk == null || sdk.nickname == null ? "" : sdk.nickname;
            String avatar = sdk == null || sdk.pic == null ? "" : sdk.pic;
            current = new UserProfile(nickname, avatar, userId, null, false, true, false, false);
        }
        return new AccountSnapshot(current, store.getProfilesFlow().getValue());
    }
}
