package cn.norvavio.moffice.main.api

/**
 * An empty verified ssid is a failure; otherwise the session from the login goes to onSuccess.
 */
internal fun notifyOauthSuccess(
    newSsid: String?,
    onSuccess: (Any?) -> Unit,
    session: Any?,
    onFail: (String?, String?) -> Unit
) {
    if (newSsid.isNullOrEmpty()) {
        onFail("unKnownException", "ssid is empty")
    } else {
        onSuccess(session)
    }
}
