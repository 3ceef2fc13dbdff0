/*
 * Generic login reply holding optional data, result code and message.
 */
package cn.norvavio.moffice.main.bean

data class LoginApiResult<T>(val data: T?, var result: String?, var msg: String?) {
    /**
     * Success only when result is exactly "ok"; a null or differently cased result fails.
     */
    fun isSuccess(): Boolean {
        return "ok" == result
    }
}
