package unnamed;

import android.webkit.PermissionRequest;

/**
 * WebView permission helpers: the runtime permission a page resource needs.
 */
public final class TaskLog {
    /**
     * Camera and microphone resources map to CAMERA and RECORD_AUDIO; other resources need no
     * runtime permission (null).
     */
    public static String toPermission(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return "android.permission.CAMERA";
        }
        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return "android.permission.RECORD_AUDIO";
        }
        return null;
    }

    public static void info(String tag, String message) {
        Logger3.info(tag, message);
    }

    public static String permissionForResource(String resource) {
        return toPermission(resource);
    }

    /** Logs a step of a queued task at FINE, as OkHttp's task runner does. */
    public static void log(QueuedTask task, TaskKey key, String message) {
        java.util.logging.Logger.getLogger("okhttp3.internal.concurrent.TaskRunner")
                .fine(key.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    public static String formatDuration(long nanos) {
        return okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(nanos);
    }
}
