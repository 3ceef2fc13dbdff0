package unnamed;

import android.app.Notification;

/**
 * Stand-in for androidx.core NotificationCompat's API 36 step: no promoted-ongoing request. The
 * method is newer than the API the build compiles against, so it is looked up at run time.
 */
public final class NotificationApi36 {
    private NotificationApi36() {
    }

    public static void applyBuilderOptions(Notification.Builder builder) {
        try {
            Notification.Builder.class.getMethod("setRequestPromotedOngoing", boolean.class).invoke(builder, false);
        } catch (ReflectiveOperationException ignored) {
            // Not on this device's API.
        }
    }
}
