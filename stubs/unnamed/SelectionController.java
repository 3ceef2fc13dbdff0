// Stand-in for Compose foundation's text selection controller: its toolbar and action mode.
package unnamed;

import android.view.ActionMode;

public class SelectionController {
    public TextToolbar toolbar = new TextToolbar();
    public ActionMode actionMode;
}
