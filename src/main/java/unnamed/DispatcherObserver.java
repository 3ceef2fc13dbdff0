package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Saves a CallDispatcher's state; kind 4 writes its keyed values (the Map constructor's data) into
 * a Bundle.
 */
public final class DispatcherObserver {
    public final int kind;
    public final CallDispatcher dispatcher;

    public DispatcherObserver(int kind, CallDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) dispatcher.data).entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }
}
