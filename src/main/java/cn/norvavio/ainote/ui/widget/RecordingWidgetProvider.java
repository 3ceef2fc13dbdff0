/*
 * Declares a home-screen widget bound to the recording shortcut type, supplying the recording
 * layout resource to ShortcutWidgetProvider.
 */
package cn.norvavio.ainote.ui.widget;

import cn.norvavio.ainote.R;

import widgets.ShortcutWidgetProvider;
import shortcuts.ShortcutType;

/**
 * 桌面 Widget — 录音模式快捷入口。
 */
public final class RecordingWidgetProvider extends ShortcutWidgetProvider {

    public RecordingWidgetProvider() {
        super(ShortcutType.NEW_RECORDING, R.layout.widget_recording);
    }
}
