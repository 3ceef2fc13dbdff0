package unnamed

typealias AuthSignProvider = SharedCallbacks
typealias StatusCallback = cn.norvavio.moffice.main.core.LoginStatusCallback
