package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import cn.norvavio.ainote.AppRig;
import cn.norvavio.ainote.feature.shortcut.NewNoteTileService;
import cn.norvavio.ainote.feature.shortcut.RecordingTileService;
import cn.norvavio.ainote.feature.shortcut.RecordingWidgetProvider;
import cn.norvavio.ainote.feature.shortcut.ShortcutsTest;
import cn.norvavio.ainote.webview.keepalive.WebViewKeepAliveService;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BackStackEntry;
import unnamed.HomeViewModel;
import unnamed.MultiStepTask;
import unnamed.RecordingLiveData;
import unnamed.StartupRoute;
import unnamed.StartupTask;
import unnamed.ViewModels;

/** Recording from outside the page: the "Record" entry points, the recording notification, and the restart. */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {
    @After
    public void signOut() {
        HomeRig.signOut();
    }

    @Test
    public void eachRecordEntryPointOpensTheRecorder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcherShortcut = new StartupTask(app, 2).shortcut(StartupRoute.NEW_RECORDING, 2131755867, 2131165368).getIntent();
        for (Intent entry : List.of(ShortcutsTest.widgetTap(RecordingWidgetProvider.class, 2131427441),
                ShortcutsTest.tileTap(RecordingTileService.class), launcherShortcut)) {
            WebView webView = HomeRig.homeWebView(HomeRig.startHome(entry));
            HomeRig.awaitPageLoad(webView);
            Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
            assertEquals("home", page.getQueryParameter("page"));
            assertEquals("true", page.getQueryParameter("newRecording"));
            HomeRig.signOut();
        }
    }

    /** With Home open, a "Record" or "New note" tap loads its page again with the request, in the same activity. */
    @Test
    public void aTapWhileHomeShowsReachesThePage() throws Exception {
        Intent record = ShortcutsTest.widgetTap(RecordingWidgetProvider.class, 2131427441);
        Intent newNote = ShortcutsTest.tileTap(NewNoteTileService.class);
        ActivityController<AppActivity> home = HomeRig.startHomeController(AppRig.launcher());
        WebView webView = HomeRig.homeWebView(home.get());
        HomeRig.awaitPageLoad(webView);
        assertEquals(null, Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("newRecording"));

        // As Android delivers a new intent: to the paused activity, resumed after it.
        home.pause().newIntent(record).resume();
        assertEquals("true", Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("newRecording"));
        home.pause().newIntent(newNote).resume();
        Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("true", page.getQueryParameter("newFile"));
        assertEquals(null, page.getQueryParameter("newRecording"));
    }

    /** The page listens for eventName through its bridge, callback the function the event calls. */
    private static void listen(WebView webView, String eventName, String callback) throws Exception {
        HomeRig.call(webView, "event.addEventListener", new JSONObject().put("eventName", eventName).put("callback", callback));
    }

    @Test
    public void notificationStopAndTapReachThePage() throws Exception {
        AppActivity activity = HomeRig.startHome();
        WebView webView = HomeRig.homeWebView(activity);
        HomeRig.awaitPageLoad(webView);
        listen(webView, "event.note.recorder.floatBar.onNotificationAction", "onNotice");
        listen(webView, "event.note.recorder.floatBar.onAction", "onFloatBar");
        RecordingLiveData.isShowing.setValue(true);
        // The page's recording keeps the service alive; its notification is what the user presses.
        WebViewKeepAliveService service = Robolectric.buildService(WebViewKeepAliveService.class).create().get();
        service.onStartCommand(new Intent("cn.norvavio.ainote.keepalive.START"), 0, 1);
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1001);

        service.onStartCommand(shadowOf(notification.actions[0].actionIntent).getSavedIntent(), 0, 2);
        ShadowLooper.idleMainLooper();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onNotice") && script.contains("stop"));

        activity.onNewIntent(shadowOf(notification.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("onFloatBar") && script.contains("expand"));
        assertFalse((Boolean) RecordingLiveData.isShowing.getValue());
    }

    @Test
    public void restartEventOfTheHomeViewModelRestartsTheApp() throws Exception {
        AppActivity activity = HomeRig.startHome();
        BackStackEntry home = activity.navController.getCurrentBackStackEntry();
        HomeViewModel viewModel = (HomeViewModel) ViewModels.obtain(HomeViewModel.class, home, null, home.creationExtras(), null);
        MultiStepTask restart = new MultiStepTask(0, viewModel, HomeViewModel.class, "restartApp", "restartApp()V", 0, 0, 14);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> viewModel.pendingEvents.send(restart, cont));
        ShadowLooper.idleMainLooper();
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(AppRestartActivity.class.getName()));
        assertEquals(Process.myPid(), started.getIntExtra("cn.norvavio.ainote.restart.MAIN_PROCESS_PID", -1));
    }

    /** The page recorder's microphone request, keeping the answer. */
    private static final class MicrophoneRequest extends PermissionRequest {
        String[] granted;
        boolean denied;
        public Uri getOrigin() { return Uri.parse("https://www.notes.example"); }
        public String[] getResources() { return new String[] {RESOURCE_AUDIO_CAPTURE}; }
        public void grant(String[] resources) { granted = resources; }
        public void deny() { denied = true; }
    }

    /** The page's microphone request asks for the permissions and is denied when the user refuses; it is granted once they are. */
    @Test
    public void thePagesMicrophoneRequestFollowsTheUsersAnswer() throws Exception {
        AppActivity activity = HomeRig.startHome();
        WebView webView = HomeRig.homeWebView(activity);
        MicrophoneRequest refused = new MicrophoneRequest();
        shadowOf(webView).getWebChromeClient().onPermissionRequest(refused);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.RECORD_AUDIO"));
        int[] refusals = new int[asked.requestedPermissions.length];
        Arrays.fill(refusals, -1);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refusals);
        ShadowLooper.idleMainLooper();
        assertTrue(refused.denied);

        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        MicrophoneRequest allowed = new MicrophoneRequest();
        shadowOf(webView).getWebChromeClient().onPermissionRequest(allowed);
        assertArrayEquals(new String[] {PermissionRequest.RESOURCE_AUDIO_CAPTURE}, allowed.granted);
    }
}
