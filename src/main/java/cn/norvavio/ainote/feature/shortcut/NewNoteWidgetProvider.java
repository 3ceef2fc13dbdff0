/*
 * Binds ShortcutWidgetProvider to the NEW_NOTE startup route and the widget_new_note layout; this
 * subclass adds nothing else.
 */
package cn.norvavio.ainote.feature.shortcut;

import cn.norvavio.ainote.R;
import unnamed.ShortcutWidgetProvider;
import unnamed.StartupRoute;

public final class NewNoteWidgetProvider extends ShortcutWidgetProvider {
    public NewNoteWidgetProvider() {
        super(StartupRoute.NEW_NOTE, R.layout.widget_new_note);
    }
}
