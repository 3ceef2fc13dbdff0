/*
 * Immutable values for one cookie: lookup key, cookie name, value, path, domain, maxAge text and
 * HttpOnly flag.
 */
package cn.norvavio.moffice.main.bean

data class BackfillSpec(
    val key: String,
    val cookieName: String,
    val value: String,
    val path: String,
    val domain: String,
    val maxAge: String,
    val httpOnly: Boolean
)
