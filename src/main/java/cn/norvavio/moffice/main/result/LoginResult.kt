/*
 * Models a login attempt's outcome as a closed set of cases: success with data, an error, or one
 * of three follow-up states keyed by an ssid; helpers test the case and extract payloads.
 */
package cn.norvavio.moffice.main.result

sealed class LoginResult<out T> {

    data class Success<out T>(val data: T) : LoginResult<T>()

    data class Error(val errorMsg: String, val errorCode: String = "") : LoginResult<Nothing>()

    data class NeedSecondVerify(val ssid: String, val userId: String) : LoginResult<Nothing>()

    data class NeedRegister(val ssid: String, val authUsers: Any) : LoginResult<Nothing>()

    data class NeedSelectAccount(val ssid: String) : LoginResult<Nothing>()

    fun isError(): Boolean = this is Error

    fun isSuccess(): Boolean = this is Success<*>

    /**
     * Yields null for every non-Success case, including Error and the follow-up states.
     */
    fun getDataOrNull(): T? = (this as? Success<T>)?.data

    fun getErrorOrNull(): Error? = this as? Error
}
