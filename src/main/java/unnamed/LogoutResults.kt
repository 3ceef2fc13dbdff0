package unnamed

// Outcomes of logging out the current account besides SwitchedAccountState.

/** The SDK's current account is another one (sdkUserId); nothing was logged out. */
class NoNextAccount(val sdkUserId: String) : AccountSwitchResult

/** The logout failed with error. */
class LogoutFailed(val error: Throwable) : AccountSwitchResult

/** No other account is left to switch to. */
object NoMoreAccounts : AccountSwitchResult
