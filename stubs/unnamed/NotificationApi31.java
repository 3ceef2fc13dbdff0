package unnamed;

import android.app.Notification;

/** Stand-in for androidx.core NotificationCompat's API 31 step: the action needs no unlock. */
public final class NotificationApi31 {
    private NotificationApi31() {
    }

    public static void applyActionOptions(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
