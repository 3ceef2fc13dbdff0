/*
 * Binds ShortcutTileService to the NEW_NOTE startup route, with the new-note tile icon and the
 * shortcut label.
 */
package cn.norvavio.ainote.feature.shortcut;

import cn.norvavio.ainote.R;
import unnamed.ShortcutTileService;
import unnamed.StartupRoute;

public final class NewNoteTileService extends ShortcutTileService {
    public NewNoteTileService() {
        super(StartupRoute.NEW_NOTE, R.drawable.ic_tile_new_note, R.string.shortcut_new_note);
    }
}
