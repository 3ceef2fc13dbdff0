// Stand-in for androidx.lifecycle's CreationExtras.Key, as a real Key.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface ExtrasKey<T> extends CreationExtras.Key<T> {
}
