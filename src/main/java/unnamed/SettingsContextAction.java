package unnamed;

import android.content.Context;

import cn.norvavio.ainote.navigation.AccountSecurity;
import cn.norvavio.ainote.navigation.Login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The settings entry to account security: its page when an account is signed in, the login page otherwise. */
public final class SettingsContextAction implements Function0 {
    public final AiSettingViewModel viewModel;
    public final SettingsNavigator navigator;
    public final Context context;

    public SettingsContextAction(AiSettingViewModel viewModel, SettingsNavigator navigator, Context context) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (AppHelpers.isLoggedIn()) {
            SettingsNavigator.navigateSingle(navigator, AccountSecurity.INSTANCE);
        } else {
            navigator.navigate(new Login(false));
        }
        return Unit.INSTANCE;
    }
}
