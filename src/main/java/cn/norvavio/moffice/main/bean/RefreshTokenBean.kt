/*
 * Serializable set of four Long timing values plus a nullable userId, ksosid and rtk.
 */
package cn.norvavio.moffice.main.bean

import java.io.Serializable

data class RefreshTokenBean(val currSysTime: Long, val refreshTime:Long,val expiresInMillis:Long, val nearExpiresInMillis:Long,val userId: String?, val ksosid: String?, val rtk: String?) : Serializable {

}
