// Stands in for appcompat's ToolbarActionBar menu callback: the toolbar and the window callback.
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class MenuCallbackHolder {
    public final Toolbar host;
    public final Window.Callback callback;
    public final BatchingMenu menu = new BatchingMenu();

    public MenuCallbackHolder(Toolbar host, Window.Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    public android.view.Menu getMenu() {
        return menu;
    }
}
