// Stands in for androidx.activity's launcher of a RequestMultiplePermissions contract: asks for the given permissions.
package unnamed;

import android.app.Activity;

public class PermissionRequester extends ActivityLauncher {
    public final Activity activity;
    public final int requestCode;

    public PermissionRequester(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void launch(Object input) {
        activity.requestPermissions((String[]) input, requestCode);
    }
}
