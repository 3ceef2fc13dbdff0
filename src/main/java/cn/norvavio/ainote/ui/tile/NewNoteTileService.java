/*
 * Declares a Quick Settings tile bound to the new-note shortcut type, passing its icon and label
 * resources to ShortcutTileService.
 */
package cn.norvavio.ainote.ui.tile;

import cn.norvavio.ainote.R;

import tiles.ShortcutTileService;
import shortcuts.ShortcutType;

/**
 * Quick Settings Tile 快捷设置入口 — 新笔记。
 */
public final class NewNoteTileService extends ShortcutTileService {

    public NewNoteTileService() {
        super(ShortcutType.NEW_NOTE, R.drawable.ic_tile_new_note, R.string.shortcut_new_note);
    }
}
