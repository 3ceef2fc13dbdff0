/*
 * Pairs auth cookies with a pop token, plus a constant for unsigned requests.
 */
package cn.norvavio.moffice.main.refesh.data

data class CertInfo(var authCookiesString: String, var popToken: String) {
    companion object {
        @JvmField
        val NO_AUTH_API = CertInfo("api_sign_no_need", "")
    }
}
