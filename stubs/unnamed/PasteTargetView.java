// Stands in for Compose UI's AndroidComposeView where it reads the clipboard for a paste.
package unnamed;

import android.content.Context;
import android.view.View;

public class PasteTargetView extends View {
    public PasteTargetView(Context context) {
        super(context);
    }
}
