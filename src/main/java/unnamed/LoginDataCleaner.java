package unnamed;

/** Clears the login data kept on the device; handed to the account switcher by the settings screen. */
public final class LoginDataCleaner {
}
