package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Stand-in for androidx.core's NotificationCompat.Action: a notification button with a title and
 * the intent it fires, with androidx's defaults for the rest.
 */
public final class KeepAliveAction {
    public IconCompat icon;
    public final int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras = new Bundle();
    public final boolean allowGeneratedReplies = true;
    public final boolean showsUserInterface = true;

    public KeepAliveAction(CharSequence title, PendingIntent actionIntent) {
        this.iconResId = 0;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
