package cn.norvavio.ainote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppTheme;
import unnamed.CrashHandler;
import unnamed.DelegateManager;
import unnamed.RequestFlags;
import unnamed.ThemeManager;
import unnamed.ThemeMode;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void keepDefaultHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    // The app's crash handler ends the process; the test JVM gets its own handler back.
    @After
    public void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    @Test
    public void startWithConsentAppliesThemeAndRunsStartupTasks() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("theme_mode", 0).edit().putString("preference", "dark").commit();
        AppRig.grantConsent(app);
        ShadowApplication.setProcessName(app.getPackageName());
        app.onCreate();

        assertSame(ThemeMode.Dark, ThemeManager.themeModeState.getValue());
        assertSame(AppTheme.Dark, ThemeManager.themeState.getValue());
        assertEquals(2, DelegateManager.defaultNightMode);
        assertTrue(app.initialized);
        assertTrue(RequestFlags.isStarted.get());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // The shortcuts are published by a start-up coroutine.
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (shortcuts.getDynamicShortcuts().isEmpty() && System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : shortcuts.getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        assertEquals(List.of("new_note", "new_recording"), ids);
    }

    @Test
    public void withoutConsentOnlyThemeIsSetUp() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.initialized);
        assertSame(ThemeMode.Light, ThemeManager.themeModeState.getValue());
        assertEquals(1, DelegateManager.defaultNightMode);
    }

    @Test
    public void restartProcessSkipsSetUp() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.grantConsent(app);
        ThemeManager.prefs = null;
        ShadowApplication.setProcessName(app.getPackageName() + ":app_restart");
        app.onCreate();

        assertNull(ThemeManager.prefs);
        assertFalse(app.initialized);
    }
}
