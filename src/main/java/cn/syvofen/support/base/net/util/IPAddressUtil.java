package cn.syvofen.support.base.net.util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class IPAddressUtil {

    private IPAddressUtil() {
    }

    /**
     * True for an IPv6 literal such as "2001:db8::1". No DNS lookup is made: a string with a colon
     * is only parsed as a literal.
     */
    public static boolean isIPv6Address(String ip) {
        if (ip == null || ip.indexOf(':') < 0) {
            return false;
        }
        try {
            return InetAddress.getByName(ip) instanceof Inet6Address;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
