// Stand-in for Compose UI's popup window: shown over the content and dismissed with its owner.
package unnamed;

import android.content.Context;

public class PopupDialog extends CancelableDialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
