package cn.norvavio.ainote.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.norvavio.ainote.feature.shortcut.RecordingTileService;
import cn.norvavio.ainote.feature.shortcut.RecordingWidgetProvider;
import cn.norvavio.ainote.feature.shortcut.ShortcutsTest;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StartupRoute;
import unnamed.StartupTask;

/** Recording from outside the page: the "Record" entry points. */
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
}
