/*
 * Pairs an address with a port as a value key, with equality and hashing both built from the two
 * fields.
 */
package cn.syvofen.support.base.net.happyeyeballs

import java.net.InetAddress
import java.util.Objects

data class IpPort(
    val inetAddress: InetAddress,
    val port: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so the comparison fails and false is
        // returned.
        if (IpPort::class.java != other?.javaClass) return false
        other as IpPort
        if (inetAddress != other.inetAddress) return false
        return port == other.port
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, keeping equal pairs in the same hash bucket.
        return Objects.hash(inetAddress, port)
    }

    override fun toString(): String {
        return "ConnectedRecord(inetAddress: $inetAddress, port: $port)"
    }
}
