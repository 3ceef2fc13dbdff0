package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The settings home and the about page: a top bar and a column of rows that open the pages. */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    /** The settings home: profile, account security, the sub-project tabs, feedback, theme and about. */
    public static void home(Function0 onBack, Function0 onProfile, Function0 onAccountSecurity, Function0 onFeedback, Function1 onTab,
            Function0 onTheme, Function0 onAbout, Modifier2 modifier, AiSettingViewModel viewModel, Composer composer) {
        composer.startReplaceGroup(1630571128);
        List tabs = (List) SnapshotStateKt.collectAsState(viewModel.tabsFlow, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        column(modifier, composer);
        UiKit.topBar(onBack, "Settings", composer, 0, 0);
        row("Profile", onProfile, composer);
        row(StringResources.get(2131755812, composer), onAccountSecurity, composer);
        for (Object tab : tabs) {
            row(((cn.norvavio.ainote.core.offline.SubprojectTab) tab).getTitle(), () -> onTab.invoke(tab), composer);
        }
        row(StringResources.get(2131755824, composer), onFeedback, composer);
        row(StringResources.get(2131755855, composer), onTheme, composer);
        row("About", onAbout, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The about page: the app's name, the update check, its open-source notices and its release notes. */
    public static void about(Function0 onBack, Function0 onOpenSourceNotices, Function0 onReleaseNotes, Modifier2 modifier,
            AiSettingViewModel viewModel, Composer composer) {
        composer.startReplaceGroup(-903734012);
        column(modifier, composer);
        UiKit.topBar(onBack, "About", composer, 0, 0);
        UiKit.text(viewModel.appTitle, RootModifier.INSTANCE, composer);
        UpdateController.entry(composer);
        row(StringResources.get(2131755828, composer), onOpenSourceNotices, composer);
        row("Release notes", onReleaseNotes, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void column(Modifier2 modifier, Composer composer) {
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
    }

    private static void row(String label, Function0 onClick, Composer composer) {
        UiKit.text(label, RootModifier.INSTANCE.then(new ClickableElement(null, null, false, true, null, null, onClick)), composer);
        UiKit.chevronIcon(0, composer);
    }
}
