/*
 * Holds the static state shared by all delegate instances: weak references to live delegates
 * guarded by delegatesLock, the default night mode, and the requested and stored app locales
 * guarded by localesLock. setDefaultNightMode and refreshAllDelegates reapply day/night to every
 * live delegate. unregisterDelegate drops a delegate and prunes cleared references.
 * syncStoredLocales reconciles requested locales with stored ones, gated by
 * isAutoStoreLocalesEnabled, which reads and caches manifest metadata. Subclasses supply the
 * per-instance lifecycle and view methods.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import androidx.collection.ArraySet;
import java.util.Iterator;

public abstract class DelegateManager {
    /**
     * Initial night mode; setDefaultNightMode never accepts it, so it can only be the startup
     * value.
     */
    private static final int FOLLOW_SYSTEM_DEFAULT = -100;

    public abstract void onDestroy();

    public abstract void onPostResume();

    public abstract boolean hasWindowFeature(int id);

    public abstract void setThemeRes(int id);

    public abstract void setContentView(View view);

    public abstract void invalidateOptionsMenu();

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void onStart();

    public abstract SupportActionMode startSupportActionMode(ActionModeCallback callback);

    public abstract void setTitle(CharSequence charSequence);

    /**
     * Holds -100 until setDefaultNightMode stores one of -1, 0, 1, 2 or 3.
     */
    public static int defaultNightMode = FOLLOW_SYSTEM_DEFAULT;

    /**
     * When set and different from appLocales, syncStoredLocales writes this value to storage.
     */
    public static Locales requestedLocales = null;

    /**
     * Mirrors what is stored through CancelUtil; it is loaded at most once and then kept in step
     * with requestedLocales.
     */
    public static Locales appLocales = null;

    /**
     * Null until isAutoStoreLocalesEnabled first runs, then cached for the process.
     */
    public static Boolean autoStoreLocales = null;

    /**
     * While true, syncStoredLocales on API 33 and above returns without queuing work.
     */
    public static boolean applyingLocales = false;

    /**
     * Holds WeakReferences, so delegates can be collected without unregistering; cleared
     * references stay until unregisterDelegate prunes them.
     */
    public static final ArraySet activeDelegates = new ArraySet(0);

    public static final Object delegatesLock = new Object();

    public static final Object localesLock = new Object();

    public static final QueueExecutor executor =
            new QueueExecutor(new DirectThreadExecutor());

    public static void setDefaultNightMode(int defaultNightMode) {
        // Values outside -1..3 are ignored silently; for example, 5 leaves the mode unchanged.
        if (defaultNightMode != -1
                && defaultNightMode != 0
                && defaultNightMode != 1
                && defaultNightMode != 2
                && defaultNightMode != 3) {
            return;
        }
        // Delegates are refreshed only when the value actually changes, so setting the same mode
        // twice does nothing the second time.
        if (DelegateManager.defaultNightMode != defaultNightMode) {
            DelegateManager.defaultNightMode = defaultNightMode;
            synchronized (delegatesLock) {
                ArraySet delegates = activeDelegates;
                delegates.getClass();
                Iterator iterator = delegates.iterator();

                while (iterator.hasNext()) {
                    // A cleared reference gives null and is skipped here, not removed.
                    DelegateManager delegate = (DelegateManager) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
    }

    public static void unregisterDelegate(AppCompatDelegateImpl delegate) {
        synchronized (delegatesLock) {
            // We also take this opportunity to remove any 'stale' weak references from the Set
            ArraySet delegates = activeDelegates;
            delegates.getClass();
            Iterator iterator = delegates.iterator();

            while (iterator.hasNext()) {
                DelegateManager toRemove = (DelegateManager) ((WeakReference) iterator.next()).get();
                // One pass removes both the given delegate and every cleared reference.
                if (toRemove == delegate || toRemove == null) {
                    iterator.remove();
                }
            }
        }
    }

    public static void syncStoredLocales(Context context) {
        if (!isAutoStoreLocalesEnabled(context)) {
            return;
        }
        // On API 33 and above, the work is queued as ContextTask kind 0 instead of the storage
        // logic below.
        if (Build.VERSION.SDK_INT >= 33) {
            if (applyingLocales) {
                return;
            }
            executor.execute(new ContextTask(context, 0));
            return;
        }
        // Below API 33 the locales are kept in the app's own storage
        synchronized (localesLock) {
            // With nothing requested, stored tags are adopted as the requested locales, unless the
            // stored list is empty.
            if (requestedLocales == null) {
                if (appLocales == null) {
                    // Read from storage only while appLocales is null, so storage is read at most
                    // once per process.
                    String storedLocales = CancelUtil.readStoredLocales(context);
                    appLocales = Locales.forLanguageTags(storedLocales);
                }
                if (appLocales.impl.localeList.isEmpty()) {
                    // nothing stored, leave the app locales unchanged
                    return;
                }
                requestedLocales = appLocales;
            } else if (!requestedLocales.equals(appLocales)) {
                // The in-memory copy is updated before the tags are written, so both end up equal
                // to requestedLocales.
                appLocales = requestedLocales;
                CancelUtil.storeLocales(context, requestedLocales.impl.localeList.toLanguageTags());
            }
        }
    }

    /**
     * For each live delegate, queues ContextTask kind 1 when auto-store is on and requested
     * locales differ from the stored ones, then reapplies day/night.
     */
    public static void refreshAllDelegates() {
        ArraySet delegates = activeDelegates;
        delegates.getClass();
        Iterator iterator = delegates.iterator();

        while (iterator.hasNext()) {
            DelegateManager delegate = (DelegateManager) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                AppCompatDelegateImpl def = (AppCompatDelegateImpl) delegate;
                if (DelegateManager.isAutoStoreLocalesEnabled(def.context)
                        && DelegateManager.requestedLocales != null) {
                    if (!DelegateManager.requestedLocales.equals(
                            DelegateManager.appLocales)) {
                        executor.execute(new ContextTask(def.context, 1));
                    }
                }
                // Runs for every live delegate, whatever the locale check decided.
                def.applyDayNight(true, true);
            }
        }
    }

    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // Read once from the AppLocalesMetadataHolderService manifest metadata and cached for the life of the
        // process; an undeclared service caches false.
        if (DelegateManager.autoStoreLocales == null) {
            try {
                int serviceFlag = AppLocalesMetadataHolderService.DEFAULT_FLAGS;
                // 0x80 is PackageManager.GET_META_DATA, without which the returned ServiceInfo
                // carries no metaData.
                int flags = ServiceFlags.disabledComponentFlag() | 0x80;
                BaseBundle metaData = context.getPackageManager().getServiceInfo(
                        new ComponentName(context, AppLocalesMetadataHolderService.class),
                        flags).metaData;
                if (metaData != null) {
                    // A missing key reads as false, because BaseBundle.getBoolean defaults to
                    // false.
                    DelegateManager.autoStoreLocales =
                            metaData.getBoolean(
                                    "autoStoreLocales"
                            );
                } else {
                    DelegateManager.autoStoreLocales = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the service is not declared in the manifest
                DelegateManager.autoStoreLocales = false;
            }
        }
        // Auto-unboxed; the cache is non-null by this point on every path above.
        return DelegateManager.autoStoreLocales;
    }

    /**
     * Returns the "locale" system service from the first live delegate with a non-null context, or
     * null when there is none.
     */
    public static Object getLocaleManager() {
        ArraySet delegates = activeDelegates;
        delegates.getClass();
        Iterator iterator = delegates.iterator();

        while (iterator.hasNext()) {
            DelegateManager delegate = (DelegateManager) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) delegate;
                if (delegateImpl.context != null) {
                    return delegateImpl.context.getSystemService("locale");
                }
            }
        }
        return null;
    }
}
