package unnamed;

import cn.norvavio.ainote.core.offline.SubprojectTab;
import cn.norvavio.ainote.navigation.SettingsHybridPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Opens a settings page for a value; kind 6 opens a sub-project tab's hybrid page. */
public final class NavigationValueAction implements Function1 {
    public final SettingsNavigator navigator;
    public final int kind;

    public NavigationValueAction(SettingsNavigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SubprojectTab tab = (SubprojectTab) value;
        SettingsNavigator.navigateSingle(navigator, new SettingsHybridPage(tab.getPath(), tab.getTitle()));
        return Unit.INSTANCE;
    }
}
