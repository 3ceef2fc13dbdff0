/*
 * Two actions on the host's permissionChecker, picked by mode. Mode 0 resets two of its state
 * flows. Any other mode opens the system app-details settings screen for this app's package,
 * taking the Context from permissionChecker.rootPath.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionSettingsAction implements Function0 {
    public final int mode;
    public final WebPermissionHelper host;

    public PermissionSettingsAction(WebPermissionHelper host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                ProjectFileManager checker = this.host.permissionChecker;
                MutableStateFlow state = (MutableStateFlow) checker.projectIds;
                Boolean value = Boolean.FALSE;
                // projectIds (shown) is set to false and prefsProvider (the message) is cleared in
                // the same call.
                state.setValue(value);
                ((MutableStateFlow) checker.prefsProvider).setValue(null);
                return Unit.INSTANCE;
            default:
                ProjectFileManager checker2 = this.host.permissionChecker;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                HostContext context = (HostContext) checker2.rootPath;
                // The package: URI carrying this context's package name points the settings screen
                // at this app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger3.error("PermissionHelper", "Failed to open app settings", e);
                }
                return Unit.INSTANCE;
        }
    }
}
