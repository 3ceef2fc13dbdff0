// Stands in for appcompat's ActionMode.Callback: the callbacks of a support action mode.
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ContextHolderCallbacks {
    boolean onCreateActionMode(SupportActionMode mode, Menu menu);

    boolean onPrepareActionMode(SupportActionMode mode, Menu menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
