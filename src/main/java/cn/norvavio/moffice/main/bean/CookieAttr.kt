/*
 * Serializable cookie entry with a required key and a nullable value and domain.
 */
package cn.norvavio.moffice.main.bean

import java.io.Serializable

data class CookieAttr(val key: String, val value: String?, val domain: String?) : Serializable {
    /**
     * Null value or domain prints as the bare word null, unquoted.
     */
    override fun toString(): String {
        return "CookieAttr(key='$key', value=$value, domain=$domain)"
    }
}
