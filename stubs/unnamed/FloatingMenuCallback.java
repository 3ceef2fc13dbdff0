package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

// Stands in for Compose UI's FloatingTextActionModeCallback: the floating menu is filled from the
// text classification; the items handle their own clicks.
public final class FloatingMenuCallback extends ActionMode.Callback2 {
    public final TextClassificationMenuPopulator populator;

    public FloatingMenuCallback(TextClassificationMenuPopulator populator) {
        this.populator = populator;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return populator.populate(menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return populator.populate(menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
