// Stand-in for AppCompat's AlertDialog: a themed dialog whose parts its controller holds.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public class StyledAlertDialog extends Dialog {
    public final DialogController controller = new DialogController(this);

    public StyledAlertDialog(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
    }

    /** A theme id of 0x01000000 or above is taken as given; otherwise the context's alert dialog theme. */
    public static int resolveDialogTheme(Context context, int theme) {
        if (((theme >>> 24) & 0xFF) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
