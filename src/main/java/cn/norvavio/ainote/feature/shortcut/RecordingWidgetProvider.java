/*
 * Binds ShortcutWidgetProvider to the NEW_RECORDING startup route and the widget_recording layout;
 * this subclass adds nothing else.
 */
package cn.norvavio.ainote.feature.shortcut;

import cn.norvavio.ainote.R;
import unnamed.ShortcutWidgetProvider;
import unnamed.StartupRoute;

public final class RecordingWidgetProvider extends ShortcutWidgetProvider {
    public RecordingWidgetProvider() {
        super(StartupRoute.NEW_RECORDING, R.layout.widget_recording);
    }
}
