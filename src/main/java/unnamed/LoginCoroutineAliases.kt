package unnamed

// The login step LoginCoroutine runs (e.g. CmccLoginTask).
typealias LoginAction = suspend () -> Any?

suspend fun LoginAction.performLogin() {
    invoke()
}
