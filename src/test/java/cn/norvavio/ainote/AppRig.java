package cn.norvavio.ainote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.JsonHelper;
import unnamed.LogConfig;
import unnamed.RequestFlags;
import unnamed.UiNode;

/**
 * Shared steps of the tests that start the app: the privacy consent, a signed-in account, AppActivity
 * started from the launcher intent, and the Compose UI it shows.
 */
public final class AppRig {
    private AppRig() {
    }

    /** The user agreed to the privacy terms, as the consent dialog stores it. */
    public static void grantConsent(Context context) {
        JsonHelper.getPrefs(context).edit().putString("privacy_consent_gate_state", "granted").commit();
    }

    /** Consent granted, then the start-up the app runs once the user agreed. */
    public static void consent(AINoteApplication app) {
        grantConsent(app);
        // Each test's app is a new process, whose file log set-up applies its directories again.
        RequestFlags.isPaused.set(false);
        LogConfig.applied.set(false);
        LogConfig.logDir = null;
        app.initialize();
    }

    /** A signed-in account, as the login SDK keeps it after a sign-in. */
    public static void signIn() {
        ManagerSessionAndUserHandler handler = ManagerSessionAndUserHandler.Companion.getInstance();
        // These cookies alone: the login core keeps the user profile of the last login past a logout,
        // so an earlier test's login (its name) would join them.
        handler.clearSafeSessionAndCookie();
        handler.clearUserInfo();
        handler.getCookieModelFromSp();
        handler.parseLoginSafeSession(Arrays.asList(
                "kso_sid=sid-1; Domain=.notes.example; Path=/", "uid=1001; Domain=.notes.example; Path=/"));
    }

    /** The intent the home screen starts the app with. */
    public static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** AppActivity built from intent and set up (created, started, resumed), the main looper left as it is. */
    public static AppActivity build(Intent intent) {
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /** AppActivity built from intent and set up, then the main looper run until idle. */
    public static AppActivity start(Intent intent) {
        AppActivity activity = build(intent);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The root of the Compose UI the activity shows. */
    public static UiNode root(Activity activity) {
        return ((ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getRoot();
    }
}
