/*
 * Application class that records cold-start timestamps when the base context is attached. In
 * onCreate it restores the saved theme mode, sets the app locale to zh-CN, applies night mode and,
 * if ColorUtils allows it, runs the one-time initialize. initialize traces log and monitoring
 * setup and launches startup coroutines on GlobalScope. Only in the main process, whose name
 * equals the package name, does it also start further init coroutines, the crash handler and login
 * setup. onTerminate stops the log file observer and clears the log flags.
 */
package cn.norvavio.ainote;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.LocaleList;
import android.os.SystemClock;

import java.io.FileInputStream;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppInitCoroutine;
import unnamed.BaseApplication;
import kotlin.text.Charsets;
import unnamed.ColdStartTracer;
import unnamed.ColorUtils;
import unnamed.CrashHandler;
import unnamed.DelegateManager;
import kotlin.Result.Failure;
import unnamed.LocaleListApi24;
import unnamed.LocaleListWrapper;
import unnamed.LocaleManagerApi33;
import unnamed.Locales;
import unnamed.LogFileWatcher;
import unnamed.LogManager;
import unnamed.Logger3;
import unnamed.MultiStateCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.StartClock;
import unnamed.StartupContinuation;
import unnamed.StartupCoroutine;
import unnamed.StartupTask;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ThemeManager;
import unnamed.ThemeMode;
import unnamed.ThemeModeCompanion;
import unnamed.AppTheme;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AINoteApplication extends BaseApplication {
    public static final int STABILITY;
    /**
     * Set once by initialize while it holds the instance lock, so any later call returns without
     * doing work.
     */
    public boolean initialized;

    static {
        STABILITY = 0;
    }

    public interface LifecycleHook {}

    public interface StartupHook {}

    /**
     * Returns null when reading fails on older releases; initialize compares the result with the
     * package name to detect the main process.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // Older releases have no API for this, so the name is read from procfs.
        Object result;
        try {
            FileInputStream fileInputStream = new FileInputStream("/proc/self/cmdline");
            byte[] bytes;
            try {
                bytes = StringUtils2.readBytes(fileInputStream);
            } catch (Throwable e) {
                // closeFinally closes the stream, attaching any close failure to e, before the
                // original error is rethrown.
                CloseableKt.closeFinally(fileInputStream, e);
                throw e;
            }
            fileInputStream.close();
            int length = bytes.length;
            // cmdline stores its arguments separated by NUL bytes, so the name is everything
            // before the first NUL; for example, the bytes of "a.b:x" followed by a NUL give
            // "a.b:x".
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (bytes[i] == 0) {
                    break;
                }
                i++;
            }
            // When no NUL is found, the whole buffer is used.
            if (i < 0) {
                i = bytes.length;
            }
            result = StringUtils.trim(new String(bytes, 0, i, Charsets.UTF_8)).toString();
        } catch (Throwable e) {
            // Any failure, including a missing file, is wrapped here so the method returns null
            // instead of throwing.
            result = new Failure(e);
        }
        return (String) (result instanceof Failure ? null : result);
    }

    @Override
    public final void attachBaseContext(Context context) {
        context.getClass();
        // Timestamps are taken before super.attachBaseContext and once more after it, bracketing
        // the base context attach for cold-start tracing.
        ColdStartTracer.lastPhaseNanos = SystemClock.uptimeMillis();
        ColdStartTracer.maxNanos = System.currentTimeMillis();
        // The start clock is set only while it is still zero, so later calls keep the first
        // values.
        if (StartClock.monotonicStartMillis == 0L) {
            StartClock.monotonicStartMillis = System.nanoTime() / 1000000L;
            StartClock.wallStartMillis = System.currentTimeMillis();
        }
        super.attachBaseContext(context);
        ColdStartTracer.minNanos = SystemClock.uptimeMillis();
    }

    public final synchronized void initialize() {
        if (this.initialized) {
            return;
        }
        // The flag is set before any work, so a reentrant call from a startup task returns at
        // once.
        this.initialized = true;
        ColdStartTracer.traceColdStart("cs.app.log.init", new StartupTask(this, 0));
        ColdStartTracer.traceColdStart("cs.app.apm.init", new StartupTask(this, 1));
        CoroutineScope appScope = GlobalScope.INSTANCE;
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupContinuation(2, null, 1));
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupContinuation(2, null, 2));
        // Everything in this block runs only in the main process; a null process name fails the
        // comparison and skips it.
        if (StringUtils2.areEqual(getCurrentProcessName(), getPackageName())) {
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitCoroutine(this, null, 0));
            // Replaces the process-wide default handler after the first init coroutine has been
            // launched.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitCoroutine(this, null, 1));
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(2, null, 0));
            StartupTask task = new StartupTask(this, 2);
            BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStateCoroutine(task, null, 1));
            ColdStartTracer.traceColdStart("cs.app.login.init", new StartupTask(this, 3));
            Logger3.init(this);
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        String processName = getCurrentProcessName();
        // The restart helper processes skip all app setup.
        if (processName == null || !processName.equals(getPackageName() + ":app_restart") && !processName.equals(getPackageName() + ":debug_restart")) {
            Context applicationContext = getApplicationContext();
            applicationContext.getClass();
            // The theme manager needs the application context and its preferences before the theme
            // state below is built.
            ThemeManager.appContext = applicationContext;
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("theme_mode", 0);
            sharedPreferences.getClass();
            ThemeManager.prefs = sharedPreferences;
            ThemeModeCompanion companion = ThemeMode.Companion;
            String preference = sharedPreferences.getString("preference", null);
            companion.getClass();
            ThemeMode themeMode;
            // Finds the theme mode whose key equals the stored preference; a missing or unknown
            // value falls back to Light.
            Iterator it = ThemeMode.entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    themeMode = null;
                    break;
                }
                Object next = it.next();
                if (((ThemeMode) next).key.equals(preference)) {
                    themeMode = (ThemeMode) next;
                    break;
                }
            }
            if (themeMode == null) {
                themeMode = ThemeMode.Light;
            }
            ThemeManager.themeModeState.setValue(themeMode);
            MutableStateFlow mutableLiveState = ThemeManager.themeState;
            AppTheme themeState = themeMode.createState(ThemeManager.getConfiguration2(themeMode));
            mutableLiveState.setValue(themeState);
            // The target locale is always zh-CN, whatever the device or saved setting.
            Locales targetLocales = Locales.forLanguageTags("zh-CN");
            targetLocales.getClass();
            int sdkInt = Build.VERSION.SDK_INT;
            Locales currentLocales;
            // On API 33 and later the current locales come from the system locale manager; on
            // earlier releases they come from the locales last requested through DelegateManager,
            // with EMPTY when there are none.
            if (sdkInt >= 33) {
                Object localeManager = DelegateManager.getLocaleManager();
                if (localeManager != null) {
                    LocaleList localeList = LocaleManagerApi33.getApplicationLocales(localeManager);
                    currentLocales = new Locales(new LocaleListWrapper(localeList));
                } else {
                    currentLocales = Locales.EMPTY;
                }
            } else {
                currentLocales = DelegateManager.requestedLocales;
                if (currentLocales == null) {
                    currentLocales = Locales.EMPTY;
                }
            }
            // Writes only when the current locales differ from the target, which avoids needless
            // delegate refreshes.
            if (!StringUtils2.areEqual(currentLocales, targetLocales)) {
                if (sdkInt >= 33) {
                    Object localeManager = DelegateManager.getLocaleManager();
                    if (localeManager != null) {
                        LocaleList localeList = targetLocales.impl.localeList;
                        LocaleManagerApi33.setApplicationLocales(localeManager, LocaleListApi24.forLanguageTags(localeList.toLanguageTags()));
                    }
                } else if (!targetLocales.equals(DelegateManager.requestedLocales)) {
                    // The requested locales are updated and the delegates refreshed under the same
                    // lock, so the two stay consistent.
                    synchronized (DelegateManager.delegatesLock) {
                        DelegateManager.requestedLocales = targetLocales;
                        DelegateManager.refreshAllDelegates();
                    }
                }
            }
            // Night mode follows the chosen theme mode, so this call must come after the lookup
            // above.
            DelegateManager.setDefaultNightMode(themeMode.nightMode);
            ColdStartTracer.appStartNanos = SystemClock.elapsedRealtimeNanos();
            // The timestamps on either side of this check bracket the optional initialize call.
            if (ColorUtils.shouldInitialize(this)) {
                initialize();
            }
            ColdStartTracer.sampleNanos = SystemClock.uptimeMillis();
        }
    }

    @Override // android.app.Application
    public final void onTerminate() {
        super.onTerminate();
        AtomicBoolean logInitialized = LogManager.initialized;
        // Nothing is torn down if logging never started.
        if (!logInitialized.get()) {
            return;
        }
        AtomicBoolean watching = LogFileWatcher.watching;
        try {
            FileObserver observer = LogFileWatcher.observer;
            if (observer != null) {
                observer.stopWatching();
            }
        } catch (Exception e) {
            Logger3.error("LogManager", "FileObserver stopWatching failed!", e);
        } finally {
            // The finally block clears the observer and the watching flag even when stopWatching
            // throws.
            LogFileWatcher.observer = null;
            watching.set(false);
        }
        // The running and initialized flags are cleared only after the watcher has been stopped.
        LogManager.running.set(false);
        logInitialized.set(false);
    }
}
