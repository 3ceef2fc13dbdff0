package unnamed

import cn.norvavio.yunkit.exception.YunException

/** The bind-phone page's calls: relate an ssid to a verified phone, register with it, or bind a phone after login. */
interface BindPhoneApi {
    fun verifyPhoneSsid(originSsid: String, phoneWithArea: String, verifyCode: String): String

    fun relateSsid(ssid: String)

    @Throws(YunException::class)
    fun bindPhoneAfterLogin(wpsSid: String, phoneWithArea: String, verifyCode: String)
}
