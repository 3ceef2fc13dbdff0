package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for androidx.core's ShortcutManagerCompat.getShortcutInfoListeners: the shortcut-info
 * listeners the app declares (activities for SHORTCUT_LISTENER with the listener_impl meta-data),
 * each got through its static getInstance(Context).
 */
public final class ShortcutListeners {
    private static ArrayList listeners;

    private ShortcutListeners() {
    }

    public static synchronized ArrayList resolveParameters(Context context) {
        if (listeners == null) {
            ArrayList found = new ArrayList();
            Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER").setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
                ActivityInfo activity = info.activityInfo;
                Bundle metaData = activity == null ? null : activity.metaData;
                String impl = metaData == null ? null : metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                if (impl == null) {
                    continue;
                }
                try {
                    found.add(Class.forName(impl, false, ShortcutListeners.class.getClassLoader())
                            .getMethod("getInstance", Context.class).invoke(null, context));
                } catch (Exception ignored) {
                    // A listener that can't be made is left out, as androidx does.
                }
            }
            listeners = found;
        }
        return listeners;
    }
}
