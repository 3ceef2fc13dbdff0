/*
 * Process-wide settings holder. INSTANCE is built at class load with an empty ConcurrentHashMap
 * cache and a BaseSetting from a default Builder, while context and settingsStore start as null.
 */
package unnamed;

import android.content.Context;

import cn.norvavio.comb.setting.BaseSetting;

import java.util.concurrent.ConcurrentHashMap;

public final class SettingsManager {

    public static final SettingsManager INSTANCE;
    public static final SettingsLock lock = new SettingsLock();

    public Context context;
    public ConcurrentHashMap cache;
    public volatile BaseSetting baseSetting;
    public ProjectFileReceiver settingsStore;

    static {
        SettingsManager manager = new SettingsManager();
        manager.cache = new ConcurrentHashMap();
        manager.baseSetting = new BaseSetting.Builder().build();
        INSTANCE = manager;
    }
}
