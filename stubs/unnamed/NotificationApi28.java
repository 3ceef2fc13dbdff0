package unnamed;

import android.app.Notification;

/** Stand-in for androidx.core NotificationCompat's API 28 step: the action's semantic action (none). */
public final class NotificationApi28 {
    private NotificationApi28() {
    }

    public static void applyActionOptions(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }
}
