package unnamed

import android.content.Context

/**
 * The settings screen's sign-out: the SDK signs every account out, then the in-memory session is
 * cleared and the local data cleaned; uiState tells the screen.
 */
class SettingsLogoutAction(
    val context: Context,
    val authRepository: LoginSdkInitializer,
    val session: AccountProfileStore,
    val cleaner: AuthLocalCleaner,
    val uiState: LogoutUiState,
)
