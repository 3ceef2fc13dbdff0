package cn.norvavio.ainote.feature.shortcut;

import unnamed.ShortcutTileService;
import unnamed.StartupRoute;

public final class NewNoteTileService extends ShortcutTileService {
    public NewNoteTileService() {
        // Quick-settings tile for the NEW_NOTE route; the icon and label come from resources.
        super(StartupRoute.NEW_NOTE, 2131165367, 2131755865);
    }
}
