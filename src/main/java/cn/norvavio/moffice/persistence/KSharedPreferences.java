package cn.norvavio.moffice.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The login preference files. One instance per file name, backed by the app's private
 * SharedPreferences of that name.
 */
public final class KSharedPreferences implements SharedPreferences {

    private static final HashMap<String, KSharedPreferences> sInstances = new HashMap<>();

    private final SharedPreferences mPreferences;

    private KSharedPreferences(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    public static SharedPreferences get(Context context, String name) {
        synchronized (sInstances) {
            KSharedPreferences preferences = sInstances.get(name);
            if (preferences == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                preferences = new KSharedPreferences(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
                sInstances.put(name, preferences);
            }
            return preferences;
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return mPreferences.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return mPreferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    @Override
    public Editor edit() {
        return mPreferences.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
