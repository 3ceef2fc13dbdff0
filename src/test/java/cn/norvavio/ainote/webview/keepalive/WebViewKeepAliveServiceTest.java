package cn.norvavio.ainote.webview.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import cn.norvavio.ainote.ui.AppActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import unnamed.AppSignals;

@RunWith(RobolectricTestRunner.class)
public class WebViewKeepAliveServiceTest {
    private static final String ACTIONS = "cn.norvavio.ainote.keepalive.";

    private static ServiceController<WebViewKeepAliveService> start() {
        return Robolectric.buildService(WebViewKeepAliveService.class, new Intent(ACTIONS + "START")).create().startCommand(0, 1);
    }

    private static Notification shown() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(1001);
    }

    @Test
    public void recordingStaysInTheForegroundUntilStopped() {
        ServiceController<WebViewKeepAliveService> service = start();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertEquals(1001, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue(wakeLock.isHeld());
        assertEquals(Boolean.TRUE, AppSignals.keepAliveActive.getValue());
        Intent tap = shadowOf(shown().contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("extra_expand_recording", false));

        service.withIntent(new Intent(ACTIONS + "UPDATE_NOTIFICATION").putExtra("seconds", 125)).startCommand(0, 2);
        assertEquals("Recording 02:05", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.withIntent(new Intent(ACTIONS + "PAUSE")).startCommand(0, 3);
        assertEquals("Recording paused", shown().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Paused 02:05", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        service.withIntent(new Intent(ACTIONS + "STOP")).startCommand(0, 4);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(wakeLock.isHeld());
        assertEquals(Boolean.FALSE, AppSignals.keepAliveActive.getValue());
    }

    @Test
    public void heartbeatsKeepItRunningAndTheirAbsenceStopsIt() {
        ServiceController<WebViewKeepAliveService> service = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        service.withIntent(new Intent(ACTIONS + "HEARTBEAT")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(Boolean.FALSE, AppSignals.keepAliveActive.getValue());
    }
}
