package unnamed

import cn.norvavio.moffice.main.core.LoginStatusCallback

/** Runs login SDK tasks one at a time and keeps the last login status event the SDK reported. */
class StatusRegistry(val kind: Int) {

    @Volatile
    var lastEvent: String? = null

    val events: Function0<String?> = { lastEvent }

    val statusCallback: LoginStatusCallback = object : LoginStatusCallback {
        override fun loginSuccess() = record("loginSuccess")
        override fun logout() = record("logout")
        override fun logoutAfterClearSession() = record("logoutAfterClearSession")
        override fun needLogout() = record("needLogout")
        override fun needCheckLogout() = record("needCheckLogout")
        override fun changeAccount() = record("changeAccount")
    }

    fun record(event: String) {
        lastEvent = event
        BridgeLogger.info("LoginSdkInitializer", "login status: $event")
    }

    fun j(task: Function0<*>): Any? = synchronized(this) { task.invoke() }
}
