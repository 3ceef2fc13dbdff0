/*
 * Declares a Quick Settings tile bound to the recording shortcut type, passing the recording icon
 * and label resources to ShortcutTileService.
 */
package cn.norvavio.ainote.ui.tile;

import cn.norvavio.ainote.R;

import tiles.ShortcutTileService;
import shortcuts.ShortcutType;

/**
 * Quick Settings Tile 快捷设置入口 — 录音笔记。
 */
public final class RecordingTileService extends ShortcutTileService {

    public RecordingTileService() {
        super(ShortcutType.NEW_RECORDING, R.drawable.ic_tile_recording, R.string.shortcut_recording);
    }
}
