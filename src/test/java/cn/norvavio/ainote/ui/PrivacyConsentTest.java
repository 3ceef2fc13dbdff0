package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.R;
import cn.norvavio.ainote.navigation.Login;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ColorUtils;
import unnamed.DialogHost;
import unnamed.UiNode;

/** The privacy consent of a fresh install, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    private static final String TITLE = "Terms and privacy";
    private AINoteApplication app;
    private AppActivity activity;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void freshInstallStarts() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        app = (AINoteApplication) RuntimeEnvironment.getApplication();
        activity = AppRig.start(AppRig.launcher());
    }

    // The app's crash handler ends the process; the test JVM gets its own handler back.
    @After
    public void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    private List<String> texts() {
        return AppRig.root(activity).texts();
    }

    private void click(String text) {
        assertTrue(text, AppRig.root(activity).click(text));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingStoresConsentRunsStartUpAndLogInOpensTheSignInPage() {
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList(TITLE,
                "Please read the terms below. They explain how your information is collected and used.",
                "Please read and agree to the End User License Agreement, Online Service Agreement and Privacy Policy.", "Disagree", "Agree")));
        assertFalse(app.initialized);

        click("Agree");
        assertTrue(ColorUtils.shouldInitialize(app));
        assertTrue(app.initialized);
        assertFalse(texts().contains(TITLE));
        assertEquals(new Login(false), activity.navController.getCurrentBackStackEntry().toRoute());

        click("Log in");
        WebView signInPage = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertTrue(Shadows.shadowOf(signInPage).getLastLoadedUrl().contains("scene=phone"));

        activity = AppRig.start(AppRig.launcher());
        assertFalse(texts().contains(TITLE));
    }

    @Test
    public void decliningTellsTheTermsAreNeededAndOkClosesTheApp() {
        click("Disagree");
        assertTrue(texts().contains("You need to agree to the terms to use the app."));
        click("OK");
        assertTrue(activity.isFinishing());
        assertFalse(ColorUtils.shouldInitialize(app));
        assertFalse(app.initialized);
    }

    /** A tap outside the terms' sheet asks the sheet's state, which keeps it: nothing is declined. */
    @Test
    public void aTapOutsideTheTermsLeavesThemShown() {
        dismiss(AppRig.root(activity));
        ShadowLooper.idleMainLooper();
        assertTrue(texts().contains(TITLE));
        assertFalse(texts().contains("You need to agree to the terms to use the app."));
    }

    private static void dismiss(UiNode node) {
        node.modifier.foldIn((Function2) (none, element) -> element instanceof DialogHost.DialogElement
                ? ((DialogHost.DialogElement) element).onDismissRequest.invoke() : none, null);
        node.children.forEach(PrivacyConsentTest::dismiss);
    }

    @Test
    public void aPolicyLinkOpensItsPage() {
        click("Privacy Policy");
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://privacy.notes.example/policies/privacy/notes-app", opened.getDataString());
    }
}
