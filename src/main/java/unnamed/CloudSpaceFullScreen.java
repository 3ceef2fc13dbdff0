package unnamed;

import androidx.compose.runtime.Composer;
import cn.norvavio.ainote.navigation.CloudSpaceFull;

/** The cloud-space-full screen: the page the access check redirected to; back leaves it. */
public final class CloudSpaceFullScreen {
    private CloudSpaceFullScreen() {
    }

    public static void show(BackStackEntry entry, SettingsNavigator navigator, Composer composer) {
        CloudSpaceFull route = (CloudSpaceFull) entry.toRoute();
        OnlineWebPage.show(route.getRedirectUrl(), new NavigationAction(navigator, 10), RootModifier.INSTANCE, composer, 0);
    }
}
