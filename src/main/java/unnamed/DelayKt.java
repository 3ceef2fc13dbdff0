package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

/**
 * Helpers reached through one name.
 */
public final class DelayKt {
    private DelayKt() {
    }

    /** The theme's colour in dark mode, the given light colour otherwise (ThemeColors.resolve). */
    public static long pickColor(long light, long dark, androidx.compose.runtime.Composer composer) {
        return ThemeColors.resolve(light, dark, composer);
    }

    /**
     * Hands an intent to the navigator: a login request (LoginIntentFactory) opens Login with its add-account flag, as
     * the start does; any other intent goes as a deep link. False when it names none.
     */
    public static boolean handleIntent(SettingsNavigator navigator, Intent intent) {
        if (intent.getBooleanExtra("extra_navigate_to_login", false)) {
            navigator.navigate(new cn.norvavio.ainote.navigation.Login(intent.getBooleanExtra("extra_login_add_account", false)));
            return true;
        }
        return navigator.handleDeepLink(intent);
    }

    /** Light theme: dark status and navigation bar icons; dark theme: light ones. */
    public static void applyThemeToActivity(Activity activity, AppTheme theme) {
        boolean light = theme == AppTheme.Light;
        View decor = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            decor.getWindowInsetsController().setSystemBarsAppearance(light ? mask : 0, mask);
        } else {
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | (Build.VERSION.SDK_INT >= 26 ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0);
            int visibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? visibility | flags : visibility & ~flags);
        }
    }
}
