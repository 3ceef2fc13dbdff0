/*
 * Holds one session's string values and two integer expiry values as a mutable, Java-serializable
 * data object.
 */
package cn.norvavio.moffice.main.bean

import java.io.Serializable

/**
 * Every property is a non-null var, so an instance must be built with all fields and can be
 * updated in place.
 */
data class SafeSession(
    var challengeValue :String,
    var companyId :String,
    var expiresIn :Int,
    var nearExpiresIn :Int,
    var idToken :String,
    var ksoSid :String,
    var refreshToken :String,
    var userId :String,
    var wpssid :String,
    var ku :String,
    var rtkP :String,
    var rtkS :String,
    var rtkC :String,
    var coaId :String
) :Serializable
