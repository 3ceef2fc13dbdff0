package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.navigation.CloudSpaceFull;
import cn.norvavio.ainote.ui.AppActivity;

import kotlin.Unit;

/** The cloud-space-full screen: the page the access check redirected to, and a log-out; back leaves it. */
public final class CloudSpaceFullScreen {
    private CloudSpaceFullScreen() {
    }

    public static void show(BackStackEntry entry, SettingsNavigator navigator, Composer composer) {
        CloudSpaceFull route = (CloudSpaceFull) entry.toRoute();
        AppActivity activity = (AppActivity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start), RootModifier.INSTANCE, null);
        UiKit.text(StringResources.get(cn.norvavio.ainote.R.string.account_menu_logout, composer), RootModifier.INSTANCE.then(new ClickableElement(null, null,
                false, true, null, null, () -> {
                    CloudSpaceLogoutKt.logOutOfFullCloudSpace(activity, navigator);
                    return Unit.INSTANCE;
                })), composer);
        OnlineWebPage.show(route.getRedirectUrl(), new NavigationAction(navigator, 10), RootModifier.INSTANCE, composer, 0);
        composer.endNode();
    }
}
