package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** Rows of the settings screen, each drawn from its SettingsFeatureMenuSpec. */
public final class SettingRows {
    private SettingRows() {
    }

    /** The theme row. */
    public static void actionRow(Function0 onClick, Composer composer, int changed) {
        featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.theme_title, SettingsFeatureAction.THEME, false), null, onClick, composer);
    }

    /** A menu row: the spec's title (and the value beside it, if any), its badge when the spec shows one, and a chevron. */
    public static void featureRow(SettingsFeatureMenuSpec spec, String value, Function0 onClick, Composer composer) {
        titledRow(StringResources.get(spec.titleRes, composer), value, spec.showBadge, onClick, composer);
    }

    /** A row with a title that isn't a resource (a sub-project's). */
    public static void titledRow(String title, String value, boolean showBadge, Function0 onClick, Composer composer) {
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Row", Arrangements.Start, Alignments.CenterVertically),
                RootModifier.INSTANCE.then(new ClickableElement(null, null, false, true, null, null, onClick)), null);
        UiKit.text(title, RootModifier.INSTANCE, composer);
        if (value != null) {
            UiKit.text(value, RootModifier.INSTANCE, composer);
        }
        if (showBadge) {
            ThemeUiKt.ThemeBadge(0, composer);
        }
        UiKit.chevronIcon(0, composer);
        composer.endNode();
    }
}
