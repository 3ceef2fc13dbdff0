package unnamed;

import cn.norvavio.ainote.R;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** The about page: a top bar and a column of rows that open the pages. */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    /** The about page: the app's name, the update check, its open-source notices and its release notes. */
    public static void about(Function0 onBack, Function0 onOpenSourceNotices, Function0 onReleaseNotes, Modifier modifier,
            AiSettingViewModel viewModel, Composer composer) {
        composer.startReplaceGroup(-903734012);
        column(modifier, composer);
        UiKit.topBar(onBack, StringResources.get(cn.norvavio.ainote.R.string.settings_about, composer), composer, 0, 0);
        UiKit.text(viewModel.appTitle, RootModifier.INSTANCE, composer);
        UpdateController.entry(composer);
        SettingRows.featureRow(new SettingsFeatureMenuSpec(R.string.settings_open_source_notices, SettingsFeatureAction.OPEN_SOURCE_NOTICES, false), null, onOpenSourceNotices, composer);
        SettingRows.featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.settings_release_notes, SettingsFeatureAction.RELEASE_NOTES, false), null,
                onReleaseNotes, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    private static void column(Modifier modifier, Composer composer) {
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
    }
}
