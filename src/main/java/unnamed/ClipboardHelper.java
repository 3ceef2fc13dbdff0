/*
 * Wraps the system ClipboardManager, looked up once from the given Context when the helper is
 * built.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper implements ClipboardAccess {
    public final ClipboardManager clipboard;
    public ClipboardHelper(Context context) {
        Object objSystemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getClass() throws NullPointerException at this point if no clipboard service is
        // returned, before the cast runs.
        objSystemService.getClass();
        this.clipboard = (ClipboardManager) objSystemService;

    }

}
