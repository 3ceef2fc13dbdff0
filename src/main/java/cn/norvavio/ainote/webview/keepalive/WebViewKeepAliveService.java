/*
 * Runs as a foreground service driven by action strings in its start intents. START creates a
 * low-importance channel, goes foreground with notification 1001, takes a partial wake lock with a
 * 30-minute timeout, sets keepAliveActive and arms a 15-second timeout runnable. HEARTBEAT renews
 * the lock and re-arms the timer, UPDATE_NOTIFICATION, PAUSE and RESUME change remainingSeconds or
 * paused and repost the notification, and STOP emits stopRequest before tearing everything down.
 * buildNotification builds the notification each time from the current paused and
 * remainingSeconds, with a tap that reopens AppActivity and a Stop action that sends STOP back.
 */
package cn.norvavio.ainote.webview.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import cn.norvavio.ainote.R;
import cn.norvavio.ainote.ui.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import unnamed.AppSignals;
import androidx.collection.ArraySet;
import unnamed.CoroutineErrors;
import unnamed.ForegroundServiceCompat;
import unnamed.KeepAliveAction;
import unnamed.Logger3;
import unnamed.NotificationApi28;
import unnamed.NotificationApi29;
import unnamed.NotificationApi31;
import unnamed.NotificationApi36;
import unnamed.StringBuilderHelper;
import unnamed.TaskRunnable2;
import kotlin.Unit;

public final class WebViewKeepAliveService extends Service {
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel the pending post before each re-arm.
     */
    public final TaskRunnable2 timeoutRunnable = new TaskRunnable2(25, this);
    /**
     * Null while no lock exists; START creates it, and stopKeepAlive or onDestroy sets it back to
     * null.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Shown as mm:ss in the notification text; at zero (the initial value) no time is shown.
     */
    public int remainingSeconds;
    public boolean paused;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action skips the switch, and only the return value is produced; unknown
        // actions also do nothing.
        String action = intent != null ? intent.getAction() : null;

        if (action != null) {
            switch (action) {
                case "cn.norvavio.ainote.keepalive.START": {
                    // 1. 创建通知渠道
                    NotificationChannel channel =
                            new NotificationChannel(
                                    "webview_keep_alive",
                                    getString(R.string.keep_alive_channel_name),
                                    NotificationManager.IMPORTANCE_LOW);
                    channel.setDescription(getString(R.string.keep_alive_channel_desc));
                    channel.setLockscreenVisibility(
                            Notification.VISIBILITY_PUBLIC);
                    channel.setSound(null, null);
                    channel.enableVibration(false);
                    channel.setShowBadge(false);

                    NotificationManager notificationManager =
                            getSystemService(NotificationManager.class);
                    // Creating a channel whose id already exists does not reset the user's changes
                    // to it, so a repeated START does no harm here.
                    notificationManager.createNotificationChannel(channel);

                    // 2. 启动前台服务
                    Notification notification = buildNotification();
                    // From API 30 the foreground start goes through ForegroundServiceCompat; below
                    // that, startForeground uses id 1001, the same id the later notify calls reuse
                    // to replace this notification.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ForegroundServiceCompat.startForegroundCompat(this, notification);
                    } else {
                        startForeground(1001, notification);
                    }

                    // 3. 获取 WakeLock
                    if (wakeLock == null) {
                        PowerManager powerManager =
                                (PowerManager) getSystemService(POWER_SERVICE);
                        wakeLock =
                                powerManager.newWakeLock(
                                        PowerManager.PARTIAL_WAKE_LOCK,
                                        "ainote:keep_alive");
                        // Not reference counted, so each acquire replaces the timeout (30 × 60 ×
                        // 1000 = 1,800,000 ms) and a single release frees the lock however often
                        // it was acquired.
                        wakeLock.setReferenceCounted(false);
                        wakeLock.acquire(30 * 60 * 1000L);
                    }

                    // 4. 更新保活状态
                    AppSignals.keepAliveActive.setValue(true);

                    // 5. 重置心跳超时计时（15秒）
                    handler.removeCallbacks(timeoutRunnable);
                    // Removing first leaves at most one pending timeout; if no HEARTBEAT comes
                    // within 15,000 ms, the runnable fires.
                    handler.postDelayed(timeoutRunnable, 15 * 1000L);
                    break;
                }

                case "cn.norvavio.ainote.keepalive.HEARTBEAT": {
                    // A HEARTBEAT before any START has no lock to renew and only re-arms the
                    // timer.
                    if (wakeLock != null) {
                        wakeLock.acquire(30 * 60 * 1000L);
                    }
                    handler.removeCallbacks(timeoutRunnable);
                    handler.postDelayed(timeoutRunnable, 15 * 1000L);
                    break;
                }

                case "cn.norvavio.ainote.keepalive.UPDATE_NOTIFICATION": {
                    int rawVal = intent.getIntExtra("seconds", -1);
                    // The -1 default stands for a missing extra; any negative value is ignored,
                    // while for example 95 is stored and reposted as 01:35.
                    Integer nullableSeconds = rawVal >= 0 ? rawVal : null;
                    if (nullableSeconds != null) {
                        remainingSeconds = nullableSeconds;

                        NotificationManager notificationManager =
                                getSystemService(NotificationManager.class);
                        Notification notification = buildNotification();
                        notificationManager.notify(1001, notification);
                    }
                    break;
                }

                case "cn.norvavio.ainote.keepalive.PAUSE": {
                    // Pausing only changes the notification's wording; the timer and the wake lock
                    // are left as they are.
                    paused = true;

                    NotificationManager notificationManager =
                            getSystemService(NotificationManager.class);
                    Notification notification = buildNotification();
                    notificationManager.notify(1001, notification);
                    break;
                }

                case "cn.norvavio.ainote.keepalive.RESUME": {
                    paused = false;

                    NotificationManager notificationManager =
                            getSystemService(NotificationManager.class);
                    Notification notification = buildNotification();
                    notificationManager.notify(1001, notification);
                    break;
                }

                case "cn.norvavio.ainote.keepalive.STOP": {
                    // The signal is emitted before teardown, so listeners learn that the stop came
                    // from the service, for example from the notification's Stop button.
                    AppSignals.stopRequest.tryEmit(Unit.INSTANCE);
                    stopKeepAlive();
                    break;
                }
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (wakeLock != null) {
            // The isHeld check is needed because the timed acquire may already have expired and
            // released the lock.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }

        handler.removeCallbacks(timeoutRunnable);
        // Cleared again even if stopKeepAlive already did so, which is harmless because setting
        // the same value repeats it.
        AppSignals.keepAliveActive.setValue(false);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // The decision reads keepAliveState, a different signal from the keepAliveActive flag this
        // service sets; only a false value stops the service when its task is swiped away.
        if ((Boolean) AppSignals.keepAliveState.getValue()) {
            Logger3.logInfo("KeepAliveService",
                    "任务被移除，但保活中，服务继续运行");
        } else {
            stopKeepAlive();
        }
    }

    /**
     * Shared by STOP and onTaskRemoved: it cancels the timer, releases the lock, clears the flag,
     * then removes the notification and stops the service.
     */
    public final void stopKeepAlive() {
        handler.removeCallbacks(timeoutRunnable);

        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }

        AppSignals.keepAliveActive.setValue(false);

        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public final Notification buildNotification() {
        // 点击通知打开应用
        Intent openAppIntent = new Intent(this, AppActivity.class);
        // SINGLE_TOP with CLEAR_TOP makes an existing AppActivity receive onNewIntent, where the
        // expand-recording extra is handled.
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openAppIntent.putExtra("extra_expand_recording", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and each rebuild
        // refreshes its extras.
        PendingIntent contentIntent =
                PendingIntent.getActivity(
                        this, 0, openAppIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE);

        // 停止按钮
        Intent stopIntent = new Intent(this,
                WebViewKeepAliveService.class);
        stopIntent.setAction("cn.norvavio.ainote.keepalive.STOP");
        PendingIntent stopPendingIntent =
                PendingIntent.getService(
                        this, 0, stopIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE);

        // 通知标题和内容
        int titleResId = paused
                ? R.string.keep_alive_notification_title_paused
                : R.string.keep_alive_notification_title;
        String title = getString(titleResId);

        String content;
        // For example, 125 seconds gives args 2 and 5, formatted as "02:05" and appended after the
        // text with a space; 6000 seconds shows as "100:00".
        if (remainingSeconds > 0) {
            Object[] args = new Object[] {
                    remainingSeconds / 60,
                    remainingSeconds % 60
            };
            String timeStr = String.format("%02d:%02d",
                    Arrays.copyOf(args, args.length));

            if (paused) {
                content = StringBuilderHelper.join(
                        getString(R.string.keep_alive_notification_text_paused),
                        " ",
                        timeStr);
            } else {
                content = StringBuilderHelper.join(
                        getString(R.string.keep_alive_notification_text),
                        " ",
                        timeStr);
            }
        } else {
            content = paused
                    ? getString(R.string.keep_alive_notification_text_paused)
                    : getString(R.string.keep_alive_notification_text);
        }

        // 构建通知
        ArrayList<KeepAliveAction> actions = new ArrayList<>();
        ArrayList<Object> persons = new ArrayList<>();
        ArrayList<KeepAliveAction> invisibleActions = new ArrayList<>();
        // This Notification only supplies default field values to the builder; when,
        // audioStreamType, icon and the ongoing flag are the only fields set on it.
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        ArrayList<String> people = new ArrayList<>();
        notification.icon = R.drawable.ic_tile_recording;
        // Title and text are capped at 5120 characters, e.g. a 6000-character text keeps its first
        // 5120.
        CharSequence limitedTitle =
                title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
        CharSequence limitedContent =
                content.length() > 5120 ? content.subSequence(0, 5120) : content;
        // The ongoing flag becomes setOngoing(true) below, so the user cannot swipe the
        // notification away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        actions.add(new KeepAliveAction(getString(R.string.keep_alive_stop_action), stopPendingIntent));
        Bundle extras = new Bundle();

        // The channel id must match the one created in START.
        Notification.Builder builder = new Notification.Builder(this, "webview_keep_alive");
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(limitedTitle)
                .setContentText(limitedContent)
                .setContentInfo(null)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);
        builder.setLargeIcon((Icon) null);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);

        // 可见操作按钮
        for (KeepAliveAction action : actions) {
            // An icon is made from iconResId only when none is set and the id is non-zero;
            // otherwise the action is built with a null icon.
            if (action.icon == null && action.iconResId != 0) {
                action.icon = IconCompat.createWithResource(null, "", action.iconResId);
            }
            IconCompat actionIcon = action.icon;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
                    actionIcon != null ? actionIcon.toIcon(null) : null,
                    action.title,
                    action.actionIntent);
            Bundle actionExtras = action.extras != null ? new Bundle(action.extras) : new Bundle();
            // The compat extras keys record the same values given to the builder, so readers of
            // the extras see matching settings.
            actionExtras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
            actionBuilder.setAllowGeneratedReplies(action.allowGeneratedReplies);
            actionExtras.putInt("android.support.action.semanticAction", 0);
            int sdk = Build.VERSION.SDK_INT;
            // The per-level helpers add up, so an API 31 device gets all three.
            if (sdk >= 28) {
                NotificationApi28.applyActionOptions(actionBuilder);
            }
            if (sdk >= 29) {
                NotificationApi29.applyActionOptions(actionBuilder);
            }
            if (sdk >= 31) {
                NotificationApi31.applyActionOptions(actionBuilder);
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }

        builder.setShowWhen(true);
        builder.setLocalOnly(false);
        builder.setGroup(null);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(null);
        builder.setColor(0);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);

        // Below API 28 the person URIs and people are merged through an ArraySet, which drops
        // duplicates.
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList<String> personUris = new ArrayList<>(persons.size());
            Iterator<Object> personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                CoroutineErrors.fail();
                return null;
            }
            ArraySet combined = new ArraySet(personUris.size() + people.size());
            combined.addAll(personUris);
            combined.addAll(people);
            people = new ArrayList<>(combined);
        }
        if (!people.isEmpty()) {
            for (String person : people) {
                builder.addPerson(person);
            }
        }

        // 隐藏操作按钮写入车载扩展
        Bundle carExtras;
        // Invisible actions are written under the car extensions keyed "0", "1", and so on;
        // without any, setExtras receives null.
        if (invisibleActions.size() > 0) {
            carExtras = new Bundle();
            Bundle carExtensions = carExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                KeepAliveAction action = invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                if (action.icon == null && action.iconResId != 0) {
                    action.icon = IconCompat.createWithResource(null, "", action.iconResId);
                }
                IconCompat actionIcon = action.icon;
                actionBundle.putInt("icon", actionIcon != null ? actionIcon.getResId() : 0);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionExtras = action.extras != null ? new Bundle(action.extras) : new Bundle();
                actionExtras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                actionBundle.putBundle("extras", actionExtras);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface);
                actionBundle.putInt("semanticAction", 0);
                invisibleBundle.putBundle(Integer.toString(index), actionBundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleBundle);
            carExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        } else {
            carExtras = null;
        }
        builder.setExtras(carExtras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        // The channel id is non-empty, so sound, defaults, lights and vibration are cleared on the
        // notification and alerting is left to the channel.
        if (!TextUtils.isEmpty("webview_keep_alive")) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            Iterator<Object> personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                CoroutineErrors.fail();
                return null;
            }
        }
        // The API 29 and API 36 helpers also add up on newer devices.
        if (sdk >= 29) {
            NotificationApi29.applyBuilderOptions(builder);
            NotificationApi29.applyBuilderExtras(builder);
        }
        if (sdk >= 36) {
            NotificationApi36.applyBuilderOptions(builder);
        }
        Notification built = builder.build();
        // getClass() here acts as a null check on the built notification.
        built.getClass();
        return built;
    }
}
