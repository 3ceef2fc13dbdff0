package cn.norvavio.ainote.feature.shortcut;

import unnamed.ShortcutWidgetProvider;
import unnamed.StartupRoute;

public final class RecordingWidgetProvider extends ShortcutWidgetProvider {
    public RecordingWidgetProvider() {
        // Home-screen widget for the NEW_RECORDING route, built from the given layout resource.
        super(StartupRoute.NEW_RECORDING, 2131427441);
    }
}
