package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The settings screen's last card: the clear-cache row with the cache's size or status, the
 * feedback row and the about row, which shows its badge while an update is available.
 */
public final class DownloadRowContent implements Function3 {
    public final Function0 onRowClick;
    public final boolean enabled;
    public final String label;
    public final Function0 onInfoClick;
    public final Function0 onActionClick;

    public DownloadRowContent(Function0 onRowClick, boolean enabled, String label, Function0 onInfoClick, Function0 onActionClick) {
        this.onRowClick = onRowClick;
        this.enabled = enabled;
        this.label = label;
        this.onInfoClick = onInfoClick;
        this.onActionClick = onActionClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        SettingRows.featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.clear_cache_title, SettingsFeatureAction.CLEAR_CACHE, false), label, onRowClick, c);
        SettingRows.featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.settings_feedback, SettingsFeatureAction.FEEDBACK, false), null, onInfoClick, c);
        SettingRows.featureRow(new SettingsFeatureMenuSpec(cn.norvavio.ainote.R.string.settings_about, SettingsFeatureAction.ABOUT, enabled), null, onActionClick, c);
        return Unit.INSTANCE;
    }
}
