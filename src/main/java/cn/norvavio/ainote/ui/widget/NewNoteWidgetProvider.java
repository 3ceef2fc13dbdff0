/*
 * Declares a home-screen widget bound to the new-note shortcut type, supplying its layout resource
 * to ShortcutWidgetProvider.
 */
package cn.norvavio.ainote.ui.widget;

import cn.norvavio.ainote.R;

import widgets.ShortcutWidgetProvider;
import shortcuts.ShortcutType;

/**
 * 桌面 Widget — 新建笔记快捷入口。
 */
public final class NewNoteWidgetProvider extends ShortcutWidgetProvider {

    public NewNoteWidgetProvider() {
        super(ShortcutType.NEW_NOTE, R.layout.widget_new_note);
    }
}
