package unnamed;

import android.os.Bundle;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for lifecycle-viewmodel-savedstate's SavedStateHandle: the values a view model is created with (the default-args bundle of its creation extras).
public class SavedStateHandle {
    public static final CreationExtras.Key DEFAULT_ARGS_KEY = new CreationExtras.Key() {
    };

    public final Map values = new LinkedHashMap();

    public SavedStateHandle(CreationExtras extras) {
        Object args = extras.get(DEFAULT_ARGS_KEY);
        if (args instanceof Bundle) {
            Bundle bundle = (Bundle) args;
            for (String key : bundle.keySet()) {
                values.put(key, bundle.get(key));
            }
        }
    }

    public Object getFlag(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }
}
