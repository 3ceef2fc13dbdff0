package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.navigation.About;
import cn.norvavio.ainote.navigation.AccountSecurity;
import cn.norvavio.ainote.navigation.Feedback;
import cn.norvavio.ainote.navigation.OpenSourceNotices;
import cn.norvavio.ainote.navigation.Settings;
import cn.norvavio.ainote.navigation.SettingsHybridPage;
import cn.norvavio.ainote.navigation.ThemeMode;
import cn.norvavio.moffice.main.api.ManagerSessionAndUserHandler;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppTheme;
import unnamed.SecurityJsBridge;
import unnamed.ThemeManager;
import unnamed.UiNode;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private AppActivity activity;

    @Before
    public void startSignedIn() {
        AINoteApplication app = (AINoteApplication) RuntimeEnvironment.getApplication();
        AppRig.consent(app);
        AppRig.signIn();
        activity = AppRig.start(AppRig.launcher());
    }

    @After
    public void signOut() {
        ManagerSessionAndUserHandler.Companion.getInstance().removeSafeSession();
    }

    private UiNode screen() {
        return AppRig.root(activity);
    }

    private UiNode open(Object route) {
        activity.navController.navigate(route);
        ShadowLooper.idleMainLooper();
        return screen();
    }

    private UiNode click(String text) {
        assertTrue(text, screen().click(text));
        ShadowLooper.idleMainLooper();
        return screen();
    }

    private Object route() {
        return activity.navController.getCurrentBackStackEntry().toRoute();
    }

    @Test
    public void settingsOpensAboutAndBack() {
        assertTrue(open(Settings.INSTANCE).texts().containsAll(Arrays.asList("Settings", "Account security", "Help and feedback", "Theme", "About")));
        assertTrue(click("About").texts().containsAll(Arrays.asList("About", "Open source notices", "Release notes")));
        assertEquals(About.INSTANCE, route());
        click("<");
        assertEquals(Settings.INSTANCE, route());
    }

    @Test
    public void openSourceNoticesComeFromTheAssets() {
        open(About.INSTANCE);
        WebView page = click("Open source notices").findView(WebView.class);
        assertEquals(OpenSourceNotices.INSTANCE, route());
        assertEquals("file:///android_asset/open_source_notices.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void accountSecurityPageCarriesTheLogoutBridge() {
        open(Settings.INSTANCE);
        WebView page = click("Account security").findView(WebView.class);
        assertEquals(AccountSecurity.INSTANCE, route());
        assertEquals("https://account.notes.example/safe/?isandroidapp=true", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof SecurityJsBridge);
    }

    @Test
    public void feedbackPageCarriesTheFeedbackBridge() {
        open(Settings.INSTANCE);
        WebView page = click("Help and feedback").findView(WebView.class);
        assertEquals(Feedback.INSTANCE, route());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://get.notes.example/feedback/m?product_id="));
        assertNotNull(shadowOf(page).getJavascriptInterface("ainoteFeedbackWpsBridge"));
        // Once loaded, the page gets window.wps, whose calls go to that bridge.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("window.wps.uploadFile = window.wps.uploadFile ||"));
        assertTrue(page.getSettings().getAllowFileAccess());
    }

    @Test
    public void hybridPageLoadsTheSubProjectWithTheAppBridges() {
        WebView page = open(new SettingsHybridPage("tasks", "Tasks")).findView(WebView.class);
        assertTrue(screen().texts().contains("Tasks"));
        assertEquals("https://www.pages.example/hybrid/subproject/tasks/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(unnamed.WebViewBridge.bridges.containsKey(page));
    }

    @Test
    public void themeModeIsSavedAppliedToTheActivityAndPushedIntoWebViews() {
        // A page WebView with the app's bridges, shown in the window (the UI stand-in attaches no views).
        WebView home = new WebView(activity);
        activity.addContentView(home, new ViewGroup.LayoutParams(1, 1));
        unnamed.BridgeInjector.inject(home, null, (kotlin.jvm.functions.Function1) url -> null);
        assertTrue(open(ThemeMode.INSTANCE).texts().containsAll(Arrays.asList("Theme", "Follow system", "Light", "Dark")));
        click("Dark");
        assertEquals(unnamed.ThemeMode.Dark, ThemeManager.themeModeState.getValue());
        assertEquals(AppTheme.Dark, ThemeManager.themeState.getValue());
        assertEquals("dark", ThemeManager.prefs.getString("preference", null));
        assertEquals(0, activity.getWindow().getDecorView().getWindowInsetsController().getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(home).getLastEvaluatedJavascript().contains("__AI_NOTE_THEME_DISPATCH__('dark')"));
    }
}
