/*
 * Callback contract for a SupportActionMode: building and preparing its Menu, handling a clicked
 * MenuItem, and reacting when the mode is destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {

    boolean onActionItemClicked2(SupportActionMode actionMode, MenuItem menuItem);

    boolean onCreateActionMode(SupportActionMode actionMode, Menu menu);

    void onDestroyActionMode2(SupportActionMode actionMode);

    boolean onPrepareActionMode(SupportActionMode actionMode, Menu menu);
}
