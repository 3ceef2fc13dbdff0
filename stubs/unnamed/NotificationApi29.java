package unnamed;

import android.app.Notification;

/**
 * Stand-in for androidx.core NotificationCompat's API 29 steps: a non-contextual action,
 * system-generated contextual actions allowed, and no bubble.
 */
public final class NotificationApi29 {
    private NotificationApi29() {
    }

    public static void applyActionOptions(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void applyBuilderOptions(Notification.Builder builder) {
        builder.setAllowSystemGeneratedContextualActions(true);
    }

    public static void applyBuilderExtras(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
