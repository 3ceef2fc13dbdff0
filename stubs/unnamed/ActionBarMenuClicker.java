// Stands in for appcompat's ToolbarActionBar item click listener: hands items to the window callback.
package unnamed;

import android.view.Window;

public class ActionBarMenuClicker implements ToolbarItemClickListener {
    public final ActionBar actionBar;

    public ActionBarMenuClicker(Window.Callback windowCallback) {
        this.actionBar = new ActionBar(windowCallback);
    }

    public static class ActionBar {
        public final Window.Callback windowCallback;

        public ActionBar(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}
