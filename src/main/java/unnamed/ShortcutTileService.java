package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import cn.norvavio.ainote.ui.AppActivity;

/**
 * Base for quick-settings tiles whose tap opens AppActivity with a fixed shortcut_action extra, as
 * ShortcutWidgetProvider does for widgets; subclasses pass the route, icon and label.
 */
public abstract class ShortcutTileService extends TileService {
    public final StartupRoute shortcutAction;
    public final int iconId;
    public final int labelId;

    public ShortcutTileService(StartupRoute shortcutAction, int iconId, int labelId) {
        this.shortcutAction = shortcutAction;
        this.iconId = iconId;
        this.labelId = labelId;
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        if (tile == null) {
            return;
        }
        tile.setIcon(Icon.createWithResource(this, this.iconId));
        tile.setLabel(getString(this.labelId));
        tile.setState(Tile.STATE_INACTIVE);
        tile.updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        StartupRoute action = this.shortcutAction;
        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("shortcut_action", action.action);
        intent.setFlags(335544320);
        // From API 34 a tile may only start an activity through a PendingIntent.
        if (Build.VERSION.SDK_INT >= 34) {
            startActivityAndCollapse(PendingIntent.getActivity(this, action.ordinal(), intent, 67108864 | 134217728));
        } else {
            startActivityAndCollapse(intent);
        }
    }
}
