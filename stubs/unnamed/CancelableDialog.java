// Stand-in for Compose UI's DialogWrapper: a dialog that tells its owner when it is dismissed.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CancelableDialog extends Dialog {
    public interface DismissHandler {
        void handleDismiss();
    }

    public DismissHandler dismissHandler;

    public CancelableDialog(Context context) {
        super(context);
    }
}
