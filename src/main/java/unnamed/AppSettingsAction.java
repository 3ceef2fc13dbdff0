/*
 * Implements a no-argument Kotlin function whose behaviour depends on an integer kind fixed at
 * construction. It either reports that a feature is unavailable, or sends the user to the system
 * settings page for this app's package.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSettingsAction implements Function0 {
    public final int kind;
    public final Context context;

    public AppSettingsAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    // Kind 0 shows a toast; any other kind opens this app's details page in the system settings.
    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Context contextHolder = this.context;
        switch (i) {
            case 0:
                Toast.makeText(contextHolder, R.string.feature_unavailable, 0).show();
                return unit;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme URI carries this app's package name, which tells the
                // application-details settings screen which app to show.
                intent.setData(Uri.fromParts("package", contextHolder.getPackageName(), null));
                try {
                    contextHolder.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // If no activity can handle the intent, the failure is only logged and the
                    // function still returns Unit instead of throwing.
                    BridgeLogger.log("RememberFileChooserManager", "Failed to open app settings", exception);
                }
                return unit;
        }
    }
}
