/*
 * Builds the intent that opens AppActivity and asks it to navigate to login, optionally in
 * add-account mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.norvavio.ainote.ui.AppActivity;

public final class LoginIntentFactory {
    public static final LoginIntentFactory INSTANCE = new LoginIntentFactory();

    public final Intent createLoginIntent(Context context, boolean addAccount) {
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing AppActivity and
        // delivers the intent to that instance through onNewIntent, rather than starting a new
        // one.
        Intent intent = new Intent(context, AppActivity.class)
                .putExtra("extra_navigate_to_login", true)
                .putExtra("extra_login_add_account", addAccount)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
