package unnamed

// Events the settings screen receives once a logout is done.

/** Every account was logged out. */
object LogoutDone

/** The current account was logged out and another one became current. */
object SwitchedDone

/** Nothing was logged out; message tells the user why. */
class LogoutFailedEvent(val message: String)
