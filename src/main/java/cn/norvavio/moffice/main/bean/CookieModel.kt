/*
 * Serializable pairing of one kwtIdCookie string with an optional list of CookieAttr entries.
 */
package cn.norvavio.moffice.main.bean

import java.io.Serializable

data class CookieModel(val kwtIdCookie:String,val cookieAttrs:List<CookieAttr>?) : Serializable {
    override fun toString(): String {
        // Output labels the first field kwtid rather than kwtIdCookie.
        return "CookieModel(kwtid='$kwtIdCookie', cookieAttrs=$cookieAttrs)"
    }

}
