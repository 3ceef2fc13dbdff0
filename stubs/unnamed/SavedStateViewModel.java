// Stands in for navigation's SavedStateViewModel: the view model that holds an entry's saved-state handle.
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class SavedStateViewModel extends ViewModel {
    public final HashMap<String, Object> handle = new HashMap<>();
}
