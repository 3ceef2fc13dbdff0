// Stand-in for the key listener AppCompat's AlertDialog.Builder passes on to its dialog.
package unnamed;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
