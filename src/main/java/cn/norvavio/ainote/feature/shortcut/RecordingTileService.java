/*
 * Binds ShortcutTileService to the NEW_RECORDING startup route, with the recording tile icon and
 * the shortcut label.
 */
package cn.norvavio.ainote.feature.shortcut;

import cn.norvavio.ainote.R;
import unnamed.ShortcutTileService;
import unnamed.StartupRoute;

public final class RecordingTileService extends ShortcutTileService {
    public RecordingTileService() {
        super(StartupRoute.NEW_RECORDING, R.drawable.ic_tile_recording, R.string.shortcut_recording);
    }
}
