/*
 * Runs a foreground service that keeps the app working in the background during recording, driven
 * entirely by intent actions sent to onStartCommand. START creates the channel, promotes the
 * service to foreground, takes a partial wake lock, sets the keep-alive flag in AppStateHolder and
 * schedules the heartbeat task 15s ahead; each HEARTBEAT pushes that task back another 15s.
 * UPDATE_NOTIFICATION, PAUSE and RESUME change remainingSeconds or paused and repost the
 * notification under id 1001. STOP, onDestroy, and a removed task while the flag is false all
 * remove the heartbeat callback, release the wake lock and clear the flag.
 */
package cn.norvavio.ainote.feature.webview.keepalive

import a2.HeartbeatTimeoutTask
import a2.ForegroundServiceCompat

import a6.AppStateHolder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import cn.norvavio.ainote.R
import cn.norvavio.ainote.ui.AppActivity

import zb.StopReason

import unnamed.AppLogger

/**
 * Foreground Service for keeping the WebView/recording alive.
 *
 * Features:
 * - Notification with an optional mm:ss time
 * - Heartbeat timer: the timeout task is rescheduled 15s ahead on each heartbeat
 * - Stop action in notification
 */
class WebViewKeepAliveService : Service() {

    companion object {
        /**
         * Request code shared by both PendingIntents; they do not replace each other because one
         * targets an activity and the other this service.
         */
        private val DEFAULT_CODE: Int = 0
    }

    /**
     * Bound to the main looper, so the heartbeat task runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Receives this service; here it is only ever posted to and removed from the handler.
     */
    private val heartbeatTask = HeartbeatTimeoutTask(3, this)
    /**
     * Null whenever no lock is held; START checks for null so a second lock is never created.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Zero means no time is shown; only a non-negative UPDATE_NOTIFICATION extra changes it.
     */
    private var remainingSeconds: Int = 0
    /**
     * Affects only the notification text, not the heartbeat or the wake lock.
     */
    private var paused: Boolean = false

    /**
     * Binding is not supported; callers reach the service only through startService intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Repeats the teardown in stopKeepAlive, so state is cleared even when the system destroys the
     * service without a STOP action.
     */
    override fun onDestroy() {
        super.onDestroy()
        wakeLock?.let {
            if (it.isHeld) it.release()
            wakeLock = null
        }
        handler.removeCallbacks(heartbeatTask)
        AppStateHolder.mutableKeepAliveState.value = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "cn.norvavio.ainote.keepalive.START" -> {
                val channel = NotificationChannel(
                    "webview_keep_alive",
                    getString(R.string.keep_alive_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = getString(R.string.keep_alive_channel_desc)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    setSound(null, null)
                    enableVibration(false)
                    setShowBadge(false)
                }
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)

                val notification = buildNotification()
                // On API 29 and above the call goes through ForegroundServiceCompat; below that
                // the id 1001 here is the one the later notify calls replace.
                if (Build.VERSION.SDK_INT >= 29) {
                    ForegroundServiceCompat.startForeground(this, notification)
                } else {
                    startForeground(1001, notification)
                }

                // Acquire WakeLock
                if (wakeLock == null) {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "ainote:keep_alive"
                    ).apply {
                        // The timeout lets the lock lapse after 30 minutes even if never released,
                        // and because a lock is only taken when the field is null, a repeated
                        // START does not renew it.
                        acquire(30 * 60 * 1000L) // 30 min max
                    }
                }

                AppStateHolder.mutableKeepAliveState.value = true

                // Start heartbeat timer
                handler.removeCallbacks(heartbeatTask)
                // The preceding removeCallbacks keeps repeated START intents from queuing more
                // than one pending heartbeat task.
                handler.postDelayed(heartbeatTask, 15000L)
                return START_NOT_STICKY
            }
            "cn.norvavio.ainote.keepalive.STOP" -> {
                // Emits before teardown so listeners learn why recording stopped; tryEmit does not
                // suspend and its result is ignored, so the event can be lost if it cannot be
                // delivered at once.
                AppStateHolder.stopEvents.tryEmit(StopReason.STOPPED_BY_NOTIFICATION)
                stopKeepAlive()
                return START_NOT_STICKY
            }
            "cn.norvavio.ainote.keepalive.HEARTBEAT" -> {
                // Reset heartbeat timer
                handler.removeCallbacks(heartbeatTask)
                handler.postDelayed(heartbeatTask, 15000L)
                return START_NOT_STICKY
            }
            "cn.norvavio.ainote.keepalive.UPDATE_NOTIFICATION" -> {
                // A missing extra yields -1, which skips the update and falls through to the final
                // return without reposting.
                val seconds = intent!!.getIntExtra("seconds", -1)
                if (seconds >= 0) {
                    remainingSeconds = seconds
                    val notification = buildNotification()
                    val notificationManager =
                        getSystemService(NotificationManager::class.java)
                    notificationManager.notify(
                        1001,
                        notification
                    )
                    return START_NOT_STICKY
                }
            }
            "cn.norvavio.ainote.keepalive.PAUSE" -> {
                paused = true
                val notification = buildNotification()
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.notify(
                    1001,
                    notification
                )
                return START_NOT_STICKY
            }
            "cn.norvavio.ainote.keepalive.RESUME" -> {
                paused = false
                val notification = buildNotification()
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.notify(
                    1001,
                    notification
                )
                return START_NOT_STICKY
            }
        }
        // Reached for a null intent, an unknown action, or a negative seconds extra.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // 如果正在录音（保活模式），不要在用户切换任务时停止服务
        // 录音应该在后台继续运行
        val isRecording = AppStateHolder.keepAliveState.value
        
        // The flag is true from START until a teardown clears it, so swiping the task away
        // mid-recording leaves the service, wake lock and heartbeat running.
        if (isRecording) {
            // 正在录音，保持服务运行，不触发停止
            // 只记录日志，让录音在后台继续
            AppLogger.log("KeepAliveService", "任务被移除，但保活中，服务继续运行")
        } else {
            // 如果没有在录音，则停止服务
            stopKeepAlive()
        }
    }

    /**
     * The heartbeat callback is removed first so it cannot fire during teardown;
     * STOP_FOREGROUND_REMOVE also removes the notification before stopSelf ends the service.
     */
    private fun stopKeepAlive() {
        handler.removeCallbacks(heartbeatTask)
        
        wakeLock?.let {
            if (it.isHeld) it.release()
            wakeLock = null
        }
        AppStateHolder.mutableKeepAliveState.value = false
        
        // 停止前台服务
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        
        // 停止服务本身
        stopSelf()
    }

    private fun buildNotification(): Notification {
        val openIntent = Intent(this, AppActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing AppActivity at the top of its task
            // instead of stacking a new one, and the extra asks it to expand the recording view.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("extra_expand_recording", true)
        }
        val openPendingIntent = PendingIntent.getActivity(
            this, DEFAULT_CODE, openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val stopIntent = Intent(this, WebViewKeepAliveService::class.java).apply {
            action = "cn.norvavio.ainote.keepalive.STOP"
        }
        val stopPendingIntent = PendingIntent.getService(
            this, DEFAULT_CODE, stopIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val statusText = if (paused) getString(R.string.keep_alive_notification_title_paused) else getString(R.string.keep_alive_notification_title)
        // For example 125 seconds gives 2 and 5, shown as "02:05"; minutes are not capped, so 3725
        // seconds shows "62:05".
        val timerText = if (remainingSeconds > 0) {
            val min = remainingSeconds / 60
            val sec = remainingSeconds % 60
            val t = String.format("%02d:%02d", min, sec)
            if (paused) getString(R.string.keep_alive_notification_text_paused) + " " + t else getString(R.string.keep_alive_notification_text) + " " + t
        } else {
            if (paused) getString(R.string.keep_alive_notification_text_paused) else getString(R.string.keep_alive_notification_text)
        }

        // The channel id must match the one created in START; setOngoing keeps the user from
        // swiping the notification away.
        return NotificationCompat.Builder(this, "webview_keep_alive")
            .setContentTitle(statusText)
            .setContentText(timerText)
            .setSmallIcon(R.drawable.ic_tile_recording)
            .setOngoing(true)
            .setContentIntent(openPendingIntent)
            .addAction(
                0,
                getString(R.string.keep_alive_stop_action),
                stopPendingIntent
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

}
