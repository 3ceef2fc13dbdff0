package unnamed

/** Where the home start ends: the note page to open, the cloud-space-full page, or an error. */
sealed class StartupResult {
    data class NoteLaunchReady(@JvmField val launchInfo: NoteLaunchInfo) : StartupResult()

    data class CloudSpaceFullRedirect(@JvmField val redirectUrl: String) : StartupResult()

    data class Error(@JvmField val error: StartupErrorInfo) : StartupResult()
}
