// Stands in for androidx.activity.compose's ManagedActivityResultLauncher: starts the intent for a result under a request code.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ManagedActivityLauncher extends ActivityLauncher {
    public final Activity activity;
    public final int requestCode;

    public ManagedActivityLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void launch(Object input) {
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
