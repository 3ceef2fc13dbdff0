/*
 * Hosts the main screen and its Hilt-style injection setup. Before the base context attaches, it
 * forces font scale to 1.0. Its component holder is built lazily under a lock for Supplier.get,
 * and during creation it fetches a ViewModelHolder's SavedStateHandleHolder and fills its extras,
 * which are cleared again on destroy. Shortcut intents are matched against the StartupRoute list,
 * reported to ShortcutManager, and stored in StartupLogger.sharedSink when no listener is
 * resolved. New intents can trigger recording expansion and are routed through navController, or
 * held in pendingNavigationIntent until it exists.
 */
package cn.norvavio.ainote.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;

import unnamed.AppSignals;
import unnamed.BaseBreakIterator;
import kotlin.jvm.internal.Reflection;
import unnamed.ColdStartTracer;
import unnamed.SavedStateHandleHolder;
import unnamed.ContextListener;
import unnamed.CoroutineErrors;
import unnamed.DelayKt;
import unnamed.HostContext;
import unnamed.LazyComponentHolder;
import unnamed.LogHelper;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SettingsNavigator;
import unnamed.ShortcutListeners;
import unnamed.StartupLogger;
import unnamed.StartupRoute;
import unnamed.TelemetryRecorder;
import unnamed.Supplier;
import unnamed.SwitchTask;
import unnamed.AppTheme;
import unnamed.ThemeManager;
import unnamed.ThemeMode;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelHolder;

public final class AppActivity extends HostContext implements Supplier {
    /**
     * Static, so it outlives this instance: onDestroy sets it when the destroy is part of a
     * configuration change, and nothing in this class resets it.
     */
    public static volatile boolean configChangeInProgress;
    public SettingsNavigator navController;
    /**
     * Holds the latest intent from onNewIntent while navController is still null; a second
     * deferred intent overwrites the first, and onDestroy clears both fields.
     */
    public Intent pendingNavigationIntent;
    /**
     * Volatile together with the lock below so the double-checked creation in getComponentManager
     * publishes a fully built holder.
     */
    public volatile LazyComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injectionPending = false;
    public volatile boolean injected;
    public SavedStateHandleHolder viewModelHolder;
    /** Set to skip the startup animation on the next launch only; the launch clears it. */
    public static boolean skipStartupAnimation;
    public boolean startupAnimationEnabled;
    /** While set, the splash screen stays on screen. */
    public boolean stateFlag;

    public AppActivity() {
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextListener(this, 1));
        injected = true;
    }

    @Override
    public final Object get() {
        // Goes through getComponentManager, so the first call also creates the holder.
        return getComponentManager().get();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // getClass() on the argument throws NullPointerException for a null context, which makes
        // it act as a null check.
        newBase.getClass();
        // Works on a copy so the resources' own configuration object is never changed.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // Only a scale other than 1.0 causes a new context, e.g. a user setting of 1.3 becomes
        // 1.0, so text sizes here ignore the system font scale; at 1.0 the original context is
        // passed through.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            newBase = newBase.createConfigurationContext(configuration);
            newBase.getClass();
        }
        super.attachBaseContext(newBase);
    }

    public final LazyComponentHolder getComponentManager() {
        if (componentManager == null) {
            Object _sl = lock; synchronized (_sl) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a holder.
                if (componentManager == null) {
                    componentManager = new LazyComponentHolder(this, 0);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return BaseBreakIterator.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void handleShortcut(Intent intent) {
        StartupRoute.Companion companion = StartupRoute.logger;
        // The extra may be null; equals on each route's action then returns false, so no route
        // matches and the method returns at the null check below.
        String stringExtra = intent.getStringExtra("shortcut_action");
        companion.getClass();
        // Linear search where the first route with an equal action wins, so among duplicates the
        // earlier entry is used.
        Iterator it = StartupRoute.lazyJavaAnnotations.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) { match = null; break; }
            Object candidate = it.next();
            if (((StartupRoute) candidate).action.equals(stringExtra)) { match = candidate; break; }
        }
        StartupRoute preset = (StartupRoute) match;
        if (preset == null) return;
        Logger3.logDebug("AppActivity", "Shortcut action detected: ".concat(preset.action));
        String shortcutId = preset.action;
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        shortcutManager.reportShortcutUsed(shortcutId);
        Iterator listeners = ShortcutListeners.resolveParameters(this).iterator();
        // With an empty listener list the matched route is stored under the
        // StartupLogger.ENUM_PARSER monitor, so code that reads sharedSink while holding that same
        // monitor sees the write.
        if (!listeners.hasNext()) {
            // No listener registered: remember the matched route
            Object lock = StartupLogger.ENUM_PARSER; synchronized (lock) {
                StartupLogger.sharedSink = preset;
            }
            return;
        }
        if (listeners.next() == null) {
            Collections.singletonList(shortcutId);
            throw null;
        }
        CoroutineErrors.fail();
    }

    public final void injectAndCreate(Bundle bundle) {
        // super.onCreate runs here, so every creation path that goes through this method also
        // performs the framework create step.
        super.onCreate(bundle);
        // The holder is fetched only when the application implements Supplier; otherwise
        // viewModelHolder stays null, which releaseViewModelState tolerates.
        if (getApplication() instanceof Supplier) {
            LazyComponentHolder topLevelViewModelProvider = (LazyComponentHolder) getComponentManager().factory;
            SavedStateHandleHolder contextHolder = ((ViewModelHolder) LazyComponentHolder.createViewModelProvider(topLevelViewModelProvider.activity, (HostContext) topLevelViewModelProvider.factory).get(Reflection.getOrCreateKotlinClass(ViewModelHolder.class))).holder;
            this.viewModelHolder = contextHolder;
            // Extras are filled only when empty, so a holder kept across recreation keeps the
            // extras it got first.
            if (contextHolder.extras == null) {
                contextHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /** Creates the activity from the given saved state (null drops the saved navigation state). */
    public final void restoreNavigationState(Bundle bundle) {
        injectAndCreate(bundle);
    }

    /** The launch intent's own work: a shortcut tap is reported and parked for the home screen. */
    public final void handleIntent(Intent intent) {
        handleShortcut(intent);
    }

    public final void releaseViewModelState() {
        // The framework destroy runs first, then the holder's extras are dropped.
        super.onDestroy();
        SavedStateHandleHolder contextHolder = this.viewModelHolder;
        if (contextHolder != null) {
            contextHolder.extras = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();
        super.onConfigurationChanged(newConfig);
        // In System mode the theme is resolved again from the new configuration (for example after
        // night mode is toggled); in every mode the current themeFlow value is then applied to
        // this activity.
        if (ThemeManager.themeModeState.getValue() == ThemeMode.System) {
            ThemeManager.applyTheme(ThemeMode.System.resolve(newConfig));
        }
        DelayKt.applyThemeToActivity(this, (AppTheme) ThemeManager.themeFlow.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        // onCreate does not call super itself: the saved state and this activity go into a
        // SwitchTask of kind 6, which is passed to the cold-start tracer under this label.
        SwitchTask task = new SwitchTask(6, this, bundle);
        ColdStartTracer.traceColdStart("cs.activity.onCreate.total", task);
    }

    @Override
    public final void onDestroy() {
        if (isChangingConfigurations()) {
            configChangeInProgress = true;
        }
        // Finishing without a configuration change counts as the user leaving, and it is reported
        // to telemetry as cancelled; an exception from the report is caught and logged both
        // through the recorder's logger and Logger3, so the destroy continues.
        if (isFinishing() && !isChangingConfigurations()) {
            TelemetryRecorder startupTelemetryReporter = Logger3.telemetry;
            if (startupTelemetryReporter != null) {
                try {
                    startupTelemetryReporter.completeProcess("cancelled", "USER_LEFT", "user_cancelled");
                } catch (Exception e) {
                    String message = e.getMessage();
                    // With a null message, the exception itself is appended instead.
                    String str = LogHelper.concat("[StartupTelemetry] ignored error: ", message != null ? message : e);
                    startupTelemetryReporter.logger.warn(str);
                    Logger3.logWarning("StartupTelemetry", str);
                }
            }
        }
        releaseViewModelState();
        this.navController = null;
        this.pendingNavigationIntent = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see this intent rather than the launch intent.
        setIntent(intent);
        handleShortcut(intent);
        if (intent.getBooleanExtra("extra_expand_recording", false)) {
            Logger3.logDebug("AppActivity", "Expand recording from notification");
            // The extra is removed after it is handled, so reading the same intent again through
            // getIntent does not expand the recording a second time.
            intent.removeExtra("extra_expand_recording");
            AppSignals.expandRecording.tryEmit(Unit.INSTANCE);
        }
        SettingsNavigator settingsNavigator = this.navController;
        if (settingsNavigator != null) {
            DelayKt.handleIntent(settingsNavigator, intent);
            return;
        }
        // Routing waits until navController is set; the intent's data is logged to show what was
        // deferred.
        this.pendingNavigationIntent = intent;
        Logger3.logDebug("AppActivity", "NavController not initialized, navigation intent deferred: " + intent.getData());
    }
}
