/*
 * Shows a message when run. Kind 0 displays a short Toast using the host's context; every other
 * kind hands the message to the host's presenter.
 */
package unnamed;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final ToastHost owner;
    public final String message;

    public ToastRunnable(ToastHost toastHost, String str, int i) {
        kind = i;
        owner = toastHost;
        message = str;
    }

    @Override
    public final void run() {
        int i = kind;
        String str = message;
        ToastHost toastHost = owner;
        switch (i) {
            case 0:
                Toast.makeText(toastHost.context, str, 0).show();
                return;
            default:
                toastHost.presenter.show(str);
                return;
        }
    }
}
