package unnamed

/** Kind 0: cleans the local login data after a sign-out. */
class LogoutCleanupLambda(val action: SettingsLogoutAction, completion: oc0?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        action.cleaner.clearAll()
        return Unit
    }
}
