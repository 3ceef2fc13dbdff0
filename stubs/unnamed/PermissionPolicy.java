// Stands in for the remembered permission launcher (androidx.activity.compose) handed to the WebView permission helper.
package unnamed;

import android.app.Activity;

public class PermissionPolicy extends PermissionRequester {
    public PermissionPolicy(Activity activity, int requestCode) {
        super(activity, requestCode);
    }
}
