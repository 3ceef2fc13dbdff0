package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.norvavio.moffice.main.web.LoginWebViewDialog;

/**
 * Back on the login dialog cancels it, which its cancel listener handles.
 */
public final class LoginBackCallback implements DialogInterface.OnKeyListener {
    public final NativeLoginSdkCoordinator coordinator;
    public final LoginSource source;
    public final LoginWebViewDialog dialog;

    public LoginBackCallback(NativeLoginSdkCoordinator coordinator, LoginSource source, LoginWebViewDialog dialog) {
        this.coordinator = coordinator;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.cancel();
        return true;
    }
}
