// Stand-in for androidx.lifecycle's CreationExtras kept in a map (MutableCreationExtras), over the real CreationExtras.
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;

public abstract class ExtrasMap extends CreationExtras {
    public final LinkedHashMap values = new LinkedHashMap();

    public abstract Object get(ExtrasKey key);

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) values.get(key);
    }
}
