package unnamed

import kotlinx.coroutines.CoroutineScope

typealias LogoutResult = AccountSwitchResult

// The app scope logouts run in.
typealias CloudSpaceCoroutines = CoroutineScope

typealias ProfileStorage = UserProfileNotifier

// Refreshing the session re-reads the current user from the SDK.
typealias SdkSession = AccountSwitcher
