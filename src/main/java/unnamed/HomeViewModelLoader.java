package unnamed;

import cn.norvavio.ainote.feature.account.profile.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Start-up steps of the home view model, by kind. Kind 0 loads the cached user: the stored
 * avatar file of the current profile, when there is one, becomes the shown avatar. Kind 1 prepares
 * the page session: the login cookies are written into the WebView's cookie store.
 */
public final class HomeViewModelLoader implements Function0 {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeViewModelLoader(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            WpsCookieStore.syncCookies(viewModel.cookieStore);
            return Unit.INSTANCE;
        }
        if (kind != 0) {
            return Unit.INSTANCE;
        }
        UserProfile profile = UserProfileNotifier.get(viewModel.application);
        if (!profile.getAvatarUrl().isEmpty()) {
            Object avatar = viewModel.avatarCache.getCachedFile(profile.getUserId(), profile.getAvatarUrl());
            if (avatar != null) {
                viewModel.avatarUriState.setValue(avatar);
            }
        }
        return Unit.INSTANCE;
    }
}
