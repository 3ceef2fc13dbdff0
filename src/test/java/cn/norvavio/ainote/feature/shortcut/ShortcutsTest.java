package cn.norvavio.ainote.feature.shortcut;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.IQSTileService;
import android.service.quicksettings.Tile;

import cn.norvavio.ainote.ui.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StartupRoute;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    /** The intent a tap on a new widget of the provider starts. */
    public static Intent widgetTap(Class<? extends android.appwidget.AppWidgetProvider> provider, int layoutId) {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The system's update: the provider's onUpdate builds and binds the widget's views.
        int widgetId = shadowOf(manager).createWidget(provider, layoutId);

        shadowOf(manager).getViewFor(widgetId).findViewById(2131231262).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void widgetTapOpensTheAppAtItsRoute() {
        Intent started = widgetTap(NewNoteWidgetProvider.class, 2131427440);
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(StartupRoute.NEW_NOTE.action, started.getStringExtra("shortcut_action"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void tileTapOpensTheAppAtItsRoute() throws Exception {
        Intent intent = tileTap(RecordingTileService.class);
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StartupRoute.NEW_RECORDING.action, intent.getStringExtra("shortcut_action"));
    }

    /** The intent a tap on the tile starts. */
    public static Intent tileTap(Class<? extends android.service.quicksettings.TileService> tileService) throws Exception {
        PendingIntent[] started = new PendingIntent[1];
        // The quick-settings panel's side of the binding, as SystemUI hands it to the tile.
        IQSService.Stub panel = new IQSService.Stub() {
            @Override public Tile getTile(IBinder token) { return new Tile(); }
            @Override public void updateQsTile(Tile tile, IBinder token) { }
            @Override public void updateStatusIcon(IBinder token, android.graphics.drawable.Icon icon, String text) { }
            @Override public void onShowDialog(IBinder token) { }
            @Override public void onStartActivity(IBinder token) { }
            @Override public void startActivity(IBinder token, PendingIntent pendingIntent) { started[0] = pendingIntent; }
            @Override public boolean isLocked() { return false; }
            @Override public boolean isSecure() { return false; }
            @Override public void startUnlockAndRun(IBinder token) { }
            @Override public void onDialogHidden(IBinder token) { }
            @Override public void onStartSuccessful(IBinder token) { }
        };
        Bundle binding = new Bundle();
        binding.putBinder("service", panel);
        binding.putBinder("token", new Binder());
        android.service.quicksettings.TileService service = Robolectric.buildService(tileService).create().get();
        IQSTileService tile = IQSTileService.Stub.asInterface(service.onBind(new Intent().putExtras(binding)));

        tile.onClick(new Binder());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(started[0]).getSavedIntent();
    }
}
